/*
 * Handles the replies to one HTTP request for the server screen, in one of two modes fixed at
 * construction. A failed request is re-sent on the same client until a shared counter reaches 3,
 * and then a UI task shows the retry screen. A successful reply is parsed as JSON into StreamLink
 * entries on the activity's streamLinks, and then a task starts the loader. Mode 0 reads one src
 * with a subtitle list and reports through HtmlServerUpdateTask. Other modes read a quality-keyed
 * sources object and report through HtmlFinishTask.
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

import net.call.HttpCall;
import app.model.StreamLink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HtmlLinkCallback implements HttpCallback {
    public final int mode;

    public final BaseRequest request;

    public final Server_Activity_MO activity;

    /**
     * One-element array, so the retry count lives outside the callback and survives each
     * re-enqueue of this same instance; its starting value is set by whoever builds the callback.
     */
    public final int[] attempts;

    public final HttpClient2 client;

    public HtmlLinkCallback(Server_Activity_MO activity, int[] attempts, HttpClient2 httpClient2, BaseRequest httpRequest, int i) {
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
                // With the counter starting at 0, failures one to three raise it to 1, 2 and 3 and
                // re-send; the fourth failure finds 3 and reports instead.
                if (count < 3) {
                    attemptCounter[0] = count + 1;
                    httpClient2.newCall(httpRequest).enqueue(this);
                    return;
                }
                // Mode 0 of HtmlServerUpdateTask shows the retry screen.
                activity.runOnUiThread(new HtmlServerUpdateTask(this, 0));
                return;
            default:
                e.printStackTrace();
                int tries = attemptCounter[0];
                // Same limit as mode 0, but the final failure goes to HtmlFinishTask mode 0, which
                // also shows the retry screen.
                if (tries < 3) {
                    attemptCounter[0] = tries + 1;
                    httpClient2.newCall(httpRequest).enqueue(this);
                    return;
                }
                activity.runOnUiThread(new HtmlFinishTask(this, 0));
                return;
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse httpResponse) {
        ResponseBody responseBody = httpResponse.body;
        boolean success = httpResponse.isSuccessful;
        Server_Activity_MO obj = this.activity;
        switch (this.mode) {
            case 0:
                // A non-successful status ends silently, with no retry and no UI task. A parse
                // error goes to HtmlServerUpdateTask as the fourth failure does.
                if (success) {
                    try {
                        // string() reads the whole body, and an IOException from it lands in the
                        // catch below along with JSON errors.
                        String body = responseBody.string();
                        System.out.println("html : " + body);
                        JSONObject jSONObject = new JSONObject(body);
                        String src = jSONObject.getString("src");
                        System.out.println("src : " + src);
                        JSONArray subsArray = jSONObject.getJSONArray("subs");
                        // If any subtitle contains either the activity's xlangfotoeg or its
                        // xlangfotorab string, the method returns at once, adding no link and
                        // posting no UI task; src is added only when none match.
                        for (int i = 0; i < subsArray.length(); i++) {
                            String subtitle = subsArray.getString(i);
                            Log.d("Subtitle", subtitle);
                            if (!subtitle.contains(obj.xlangfotoeg) && !subtitle.contains(obj.xlangfotorab)) {
                            } else {
                                return;
                            }
                        }
                        // The label is a fixed Arabic prefix plus "MO"; src fills both the first
                        // and the sixth arguments, and the last argument is null here but an empty
                        // string on the other paths.
                        obj.streamLinks.add(new StreamLink(src, "سيرفر : " + "MO", obj.headers, obj.cookies, obj.userAgent, src, null));
                        // Mode 1 starts the loader and hides the back button.
                        obj.runOnUiThread(new HtmlServerUpdateTask(this, 1));
                        return;
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        obj.runOnUiThread(new HtmlServerUpdateTask(this, 0));
                        return;
                    }
                }
                return;
            default:
                // In this mode a non-successful status, or a parse error caught below, posts no UI
                // task and leaves the screen as it was.
                if (success) {
                    try {
                        String body = responseBody.string();
                        System.out.println("html : " + body);
                        JSONObject object = new JSONObject(body);
                        JSONObject sources = object.getJSONObject("sources");
                        JSONArray qualities = object.getJSONArray("qualities");
                        // Each entry of qualities is used as a key into sources; for example,
                        // qualities ["720"] reads sources["720"] and adds one link labelled with
                        // 720. A key missing from sources throws, which keeps the links already
                        // added and skips the finish task.
                        for (int i = 0; i < qualities.length(); i++) {
                            String quality = qualities.getString(i);
                            String url = sources.getString(quality);
                            System.out.println("url : " + url);
                            System.out.println("quality : " + quality);
                            obj.streamLinks.add(new StreamLink(url, "جودة " + quality, obj.headers, obj.cookies, obj.userAgent, url, ""));
                        }
                        // Mode 1 of HtmlFinishTask starts the loader and hides the back button.
                        obj.runOnUiThread(new HtmlFinishTask(this, 1));
                        return;
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
        }
    }
}
