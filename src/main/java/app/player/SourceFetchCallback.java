/*
 * Serves as the network callback for the server screen with two parsing modes, and as the proxy
 * authenticator for its requests. On a successful response, mode 1 extracts file and label pairs
 * from the body with a regular expression, while every other mode reads the body as a JSON array
 * of url and value objects. Both modes append one VideoLink per entry to the activity's list.
 * Errors and failures are not handled inline but posted to the UI thread as runnables.
 */
package app.player;

import android.util.Log;

import app.core.DataListener;
import app.core.PageData;
import app.detail.DispatchTask;
import app.drama.model.VideoLink;
import app.listener.ActionRunnable;
import app.util.ColorStateHelper;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.call.HttpCall;
import net.jalvovia.Authenticator;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses fetched responses into the video link list, adds proxy
 * authorization to requests and reports failures on the UI thread.
 */
public final class SourceFetchCallback implements Authenticator, DataListener, HttpCallback {

    public final Server_Activity_RO activity;
    /**
     * A value of 1 selects the regex parser and the ActionRunnable failure path; any other value
     * selects the JSON-array parser.
     */
    public final int mode;

    public SourceFetchCallback(Server_Activity_RO activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onError(String url) {
        activity.runOnUiThread(new HideLoadingRunnable(this, 1));
    }

    @Override
    public final void onData(PageData pageData) {
        activity.runOnUiThread(new DispatchTask(this, 21, pageData));
    }

    @Override
    public final void onFailure(IOException error) {
        // Unlike onError, which ignores mode, network failures branch on it: 1 posts
        // ActionRunnable 29, and anything else posts DispatchRunnable 1.
        if (mode == 1) {
            activity.runOnUiThread(new ActionRunnable(this, 29));
        } else {
            activity.runOnUiThread(new DispatchRunnable(this, 1));
        }
    }

    @Override
    public final androidx.appcompat.widget.BaseRequest authenticate(HttpResponse response) {
        androidx.appcompat.widget.BaseRequest request = response.request;
        Server_Activity_RO act = activity;

        // Credentials are read from the activity's proxyUser and proxyPassword at each challenge,
        // so updated values apply to the next authentication.
        String credential = ColorStateHelper.basicAuth(act.proxyUser, act.proxyPassword);
        HttpRequest authenticatedRequest = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                request, request,
                "Proxy-Authorization", credential
        );

        return new androidx.appcompat.widget.BaseRequest(authenticatedRequest);
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody responseBody = response.body;
        boolean isSuccessful = response.successful;
        Server_Activity_RO act = activity;

        switch (mode) {
            case 1:
                // Unsuccessful responses are ignored in both modes: no link is added and nothing
                // is posted to the UI thread.
                if (isSuccessful) {
                    try {
                        // A failure reading the body reaches the outer catch and is only logged,
                        // so no failure runnable is posted.
                        String bodyString = responseBody.string();
                        try {
                            // Matches entries written exactly as {file:"A",label:"B"}, with
                            // unquoted keys and no spaces. For example,
                            // {file:"h/v.m3u8",label:"720p"} yields h/v.m3u8 and 720p.
                            String streamPattern = "\\{file:\"([^\"]+)\",label:\"([^\"]+)\"";
                            Pattern pattern = Pattern.compile(streamPattern);
                            Matcher matcher = pattern.matcher(bodyString);

                            StringBuilder jsonBuilder = new StringBuilder("[");
                            boolean first = true;
                            while (matcher.find()) {
                                if (!first) jsonBuilder.append(",");
                                String file = matcher.group(1);
                                String label = matcher.group(2);
                                jsonBuilder.append("{\"file\":\"").append(file).append("\",\"label\":\"").append(label).append("\"}");
                                first = false;
                            }
                            // With no matches the text is just "[]" and the loop adds nothing.
                            // Because parsing happens before any add, a JSONException drops every
                            // entry of this body.
                            jsonBuilder.append("]");

                            String jsonString = jsonBuilder.toString();
                            JSONArray jsonArray = new JSONArray(jsonString);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                String link = obj.getString("file");
                                // Only the first "auto" in the label is replaced, and the result
                                // is prefixed with a fixed word and a space.
                                String quality = "جودة " + obj.getString("label").replaceFirst("auto", "تلقائية ");
                                Log.d("Link22", link);
                                Log.d("Quality22", quality);
                                // The link is passed as both the first and the fifth VideoLink
                                // argument, and refreshLinks runs after each addition rather than
                                // once per body.
                                act.videoLinks.add(new VideoLink(link, quality, act.a0, act.b0, link));
                                Server_Activity_RO.refreshLinks(act);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("FaselSecond", "JSON parse error: " + e.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (isSuccessful) {
                    try {
                        String bodyString = responseBody.string();
                        try {
                            // The default mode expects an array of objects with url and value. A
                            // missing key throws partway through, so entries already added stay in
                            // the list and later ones are skipped.
                            JSONArray jsonArray = new JSONArray(bodyString);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String link = jsonArray.getJSONObject(i).getString("url");
                                String quality = "جودة " + jsonArray.getJSONObject(i).getString("value").replaceFirst("auto", "تلقائية ");
                                Log.d("Link", link);
                                Log.d("Quality", quality);
                                act.videoLinks.add(new VideoLink(link, quality, act.a0, act.b0, link));
                                Server_Activity_RO.refreshLinks(act);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
