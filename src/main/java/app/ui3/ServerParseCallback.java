/*
 * Acts both as an HTTP callback and as a DataListener for the Server_Activity_MP. A successful
 * response is searched for ld+json script blocks. Each embedUrl in a block's video array goes
 * straight to handleVideoUrl when serverModes contains "1", or to resolveEmbed when it contains
 * "2". Transport failures and unreadable bodies post ServerParseRunnable to show the error.
 * onError hides progress before showing the error, and onData hands its data to a TaskRunner on
 * the UI thread.
 */
package app.ui3;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

import connection.HttpCall;

import app.core.DataListener;
import app.core.PageData;

import net.jalvovia.HttpCallback;
import http.HttpResponse;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.HtmlParser;

import app.scraper2.TaskRunner;

public final class ServerParseCallback implements DataListener, HttpCallback {
    public final Server_Activity_MP activity;

    public ServerParseCallback(final Server_Activity_MP activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        // Mode 1 is passed, but the runnable takes the same steps for every mode.
        ServerHideProgressRunnable runnable = new ServerHideProgressRunnable(this, 1);
        activity.runOnUiThread(runnable);
    }

    @Override
    public final void onData(PageData data) {
        // onData does no work itself; the TaskRunner, built from this listener, the value 27 and
        // the data, runs on the UI thread.
        TaskRunner runner = new TaskRunner(this, 27, data);
        activity.runOnUiThread(runner);
    }

    @Override
    public final void onFailure(final IOException e) {
        e.printStackTrace();
        ServerParseRunnable runnable = new ServerParseRunnable(this, 0);
        activity.runOnUiThread(runnable);
    }

    @Override
    public final void onResponse(final HttpCall call, final HttpResponse response) {
        final Server_Activity_MP activity = this.activity;
        try {
            if (response.successful) {
                // The selected script elements are serialized back to HTML text so the regex below
                // can pull out one JSON body per element.
                String doc = HtmlParser.parse(response.body.string()).select("script[type=application/ld+json]").toString();
                // DOTALL lets the lazy .*? span newlines inside a block while still stopping at
                // the first closing tag.
                Pattern pattern = Pattern.compile("<script\\s+type=\"application/ld\\+json\">(.*?)</script>", Pattern.DOTALL);
                Matcher matcher = pattern.matcher(doc);
                while (matcher.find()) {
                    try {
                        String jsonString = matcher.group(1);
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // getJSONArray throws when "video" is missing or not an array. That block
                        // is logged and skipped, and later blocks are still read.
                        JSONArray videoArray = jsonObject.getJSONArray("video");

                        for (int i = 0; i < videoArray.length(); i++) {
                            JSONObject videoObject = videoArray.getJSONObject(i);
                            // Removing "amp;" turns the escaped &amp; back into &.
                            String embedUrl = videoObject.getString("embedUrl").replace("amp;", "");
                            System.out.println("embedUrl " + (i + 1) + ": " + embedUrl);
                            // "1" takes precedence over "2"; with neither, each URL is only
                            // printed.
                            if (activity.serverModes.contains("1")) {
                                activity.handleVideoUrl(embedUrl);
                            } else if (activity.serverModes.contains("2")) {
                                Server_Activity_MP.resolveEmbed(activity, embedUrl);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // An unsuccessful response is closed without showing any error.
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Reading the body failed; the error is shown through mode 1, which does the same as
            // mode 0.
            activity.runOnUiThread(new ServerParseRunnable(this, 1));
        }
    }
}
