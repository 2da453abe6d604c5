/*
 * Collects playable stream links for the RO server screen. As an HTTP callback, it scans the raw
 * response body for playlist stream entries and posts one TaskRunnable mode 10 per resolution and
 * signed URL found. As an ItemsOnlyCallback, it turns each TextPair into a VideoLink on the
 * activity's items list and then posts ActivityUiTask mode 0 to display them. Failures, including
 * exceptions thrown while parsing, are wrapped as IOException and sent to ActionRunner mode 26 on
 * the UI thread.
 */
package app.player;

import android.util.Log;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.browse.ActionRunner;
import app.callback.ItemsOnlyCallback;
import app.callback.TextPair;
import app.drama.model.VideoLink;
import app.markup.HtmlElement;
import app.parsing.HtmlParser;
import app.scrape.TaskRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.calls.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

public final class StreamSourceCallback implements ItemsOnlyCallback, HttpCallback {
    public final Server_Activity_RO activity;
    public final String sourceUrl;
    /** The same value under the name TaskRunnable 10 gives each row it adds. */
    public final String referer;


    public StreamSourceCallback(Server_Activity_RO activity, String sourceUrl) {
        this.activity = activity;
        this.sourceUrl = sourceUrl;
        this.referer = sourceUrl;
    }

    @Override
    public final void onItems(ArrayList items) {
        // An empty list only logs an error and posts nothing to the UI thread.
        if (!items.isEmpty()) {
            for (Object entry : items) {
                TextPair pair = (TextPair) entry;
                String url = pair.first;
                // The quality label is the pair's second value followed by two spaces and a fixed
                // suffix. For example, "720" gives "720  " plus the suffix.
                String quality = pair.second + "  جودة";
                Log.d("Stardima", "✅ " + quality + " : " + url);
                activity.items.add(new VideoLink(url, quality, activity.poster, activity.showTitle, "SR"));
            }
            // The UI task is posted once, after all rows are added, so the list is shown complete.
            activity.runOnUiThread(new ActivityUiTask(this, 0));
        } else {
            Log.e("Stardima", "❌ لم يتم العثور على روابط الفيديو");

        }
    }

    @Override
    public final void onFailure(IOException e) {
        // The exception goes to ActionRunner mode 26 and runs on the UI thread. Parse errors reach
        // this point too, through the catch blocks below.
        ActionRunner task = new ActionRunner(this, e, 26);
        activity.runOnUiThread(task);
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        try {
            // An unsuccessful response produces neither rows nor a failure call.
            if (response.successful) {
                String jsoup = response.body.text();
                try {
                    // The parsed document is only printed; the regex below works on the raw body.
                    HtmlElement doc = HtmlParser.parse(jsoup);
                    System.out.println("doc: " + doc);

                    // The raw body, not doc.html(): html() escapes "&" to "&amp;" and joins the
                    // playlist lines, so no signed URL would match.
                    String regexgurad = jsoup;

                    System.out.println("regexgurad: " + regexgurad);

                    String regex = "#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\s(https://[^\"\\s]+\\?sig=[^&\\s]+&expires=\\d+)";

                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(regexgurad);

                    while (matcher.find()) {
                        String label = matcher.group(1);
                        String index = matcher.group(2);

                        // The URL group does not match whitespace, so a match stays on one
                        // line. Matches that swallowed an I-frame tag are skipped.
                        if (!index.contains("#EXT-X-I-FRAME-STREAM-INF")) {
                            System.out.println("Label: " + label + ", Index: " + index);
                            // Each matching entry posts its own TaskRunnable, so a playlist with
                            // three resolutions adds three rows.
                            TaskRunnable task = new TaskRunnable(10, this, label, index);
                            activity.runOnUiThread(task);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from parsing or matching are wrapped and reported through
                    // onFailure, the same path a network failure takes.
                    onFailure(new IOException(e));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // This outer catch covers exceptions from reading the response body, which happens
            // before the inner try starts.
            onFailure(new IOException(e));
        }
    }
}
