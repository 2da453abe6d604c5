/*
 * Handles the replies to one HTTP request for the server screen, in one of two modes set at
 * construction. A failed request is re-sent on the same client while a shared counter stays below
 * 3, and then a UI task reports the failure. Mode 0 turns a JSON array of link and quality objects
 * into StreamLink entries on the activity and reports through ServerUpdateTask. Other modes read a
 * src URL, pick a subtitle, and pass both to a TaskRunnable on the UI thread, falling back to
 * ViewUpdateTask with code 24 on any failure.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;

import com.lanrivex.see.Server_MO.Activity.Server_Activity_MO;

import java.io.IOException;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import androidx.appcompat.widget.BaseRequest;

import app.scrape.TaskRunnable;
import app.scraper2.ViewUpdateTask;
import net.call.HttpCall;
import app.model.StreamLink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LinkCallback implements HttpCallback {
    public final int mode;

    public final BaseRequest request;

    public final Server_Activity_MO activity;

    /**
     * Shared one-element counter: each retry writes back into it, so the re-enqueued callback,
     * which is this same object, sees the updated count.
     */
    public final int[] attempts;

    public final HttpClient2 client;

    public LinkCallback(Server_Activity_MO activity, int[] attempts, HttpClient2 httpClient2, BaseRequest httpRequest, int i) {
        this.mode = i;
        this.activity = activity;
        this.attempts = attempts;
        this.client = httpClient2;
        this.request = httpRequest;
    }

    @Override
    public final void onFailure(IOException e) {
        int i = this.mode;
        BaseRequest httpRequest = this.request;
        HttpClient2 httpClient2 = this.client;
        Activity activity = this.activity;
        int[] attemptCounter = this.attempts;
        switch (i) {
            case 0:
                e.printStackTrace();
                // retry the request up to three times
                int count = attemptCounter[0];
                // Starting at 0, failures one to three re-send with the counter at 1, 2 and 3; the
                // fourth failure finds 3 and posts ServerUpdateTask mode 0, which shows the retry
                // screen.
                if (count < 3) {
                    attemptCounter[0] = count + 1;
                    httpClient2.newCall(httpRequest).enqueue(this);
                }
                else {
                    activity.runOnUiThread(new ServerUpdateTask(this, 0));
                }
                return;
            default:
                e.printStackTrace();
                int tries = attemptCounter[0];
                // Same limit as mode 0; once it is used up, the failure goes to ViewUpdateTask
                // with code 24, the same task the success path posts when it fails.
                if (tries < 3) {
                    attemptCounter[0] = tries + 1;
                    httpClient2.newCall(httpRequest).enqueue(this);
                }
                else {
                    activity.runOnUiThread(new ViewUpdateTask(this, 24));
                }
                return;
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse httpResponse) {
        String string;
        int i = this.mode;
        ResponseBody responseBody = httpResponse.body;
        boolean success = httpResponse.isSuccessful;
        Server_Activity_MO obj = this.activity;
        switch (i) {
            case 0:
                // A non-successful status or bad JSON posts the same task as a failed request,
                // with no retry.
                if (success) {
                    try {
                        // string() reads the whole body, and its IOException is handled together
                        // with JSON errors in the catch below.
                        String body = responseBody.string();
                        System.out.println("down Json : " + body);
                        JSONArray array = new JSONArray(body);
                        for (int index = 0; index < array.length(); index++) {
                            // A missing "link" or "quality" key throws and aborts the loop. Links
                            // already added stay in streamLinks, and the same task as a failed
                            // request is posted.
                            JSONObject item = array.getJSONObject(index);
                            String link = item.getString("link");
                            int quality = item.getInt("quality");
                            System.out.println("Link: " + link + ", Quality: " + quality);
                            // Entries with an empty link are skipped but still pass through the
                            // loop; for example, two entries where one link is empty add one
                            // StreamLink.
                            if (!link.isEmpty()) {
                                obj.streamLinks.add(new StreamLink(link, "جودة " + quality, obj.headers, obj.cookies, obj.userAgent, link, ""));
                            }
                        }
                        // Posted even when every link was empty and nothing was added; mode 1
                        // starts the loader and hides the back button.
                        obj.runOnUiThread(new ServerUpdateTask(this, 1));
                        return;
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        obj.runOnUiThread(new ServerUpdateTask(this, 0));
                        return;
                    }
                }
                obj.runOnUiThread(new ServerUpdateTask(this, 0));
                return;
            default:
                if (success) {
                    try {
                        // The local variable first holds the body and is then overwritten with the
                        // src URL, which goes to TaskRunnable.
                        string = responseBody.string();
                        JSONObject jSONObject = new JSONObject(string);
                        string = jSONObject.getString("src");
                        System.out.println("src : " + string);
                        JSONArray subsArray = jSONObject.getJSONArray("subs");
                        String subtitle = null;
                        // Later matches overwrite earlier ones, so the last subtitle containing
                        // xlangfotoeg wins; with no match, subtitle stays null and null is passed
                        // on.
                        for (int index = 0; index < subsArray.length(); index++) {
                            String candidate = subsArray.getString(index);
                            Log.d("Subtitle", candidate);
                            if (candidate.contains(obj.xlangfotoeg)) {
                                subtitle = candidate;
                            }
                        }
                        // TaskRunnable receives code 2, this callback, the src URL and the chosen
                        // subtitle.
                        obj.runOnUiThread(new TaskRunnable(2, this, string, subtitle));
                        return;
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        obj.runOnUiThread(new ViewUpdateTask(this, 24));
                        return;
                    }
                }
                // A non-successful status takes the same path as a parse error and as the final
                // failed retry.
                obj.runOnUiThread(new ViewUpdateTask(this, 24));
        }
    }
}
