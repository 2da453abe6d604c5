/*
 * Handles the HTTP result of one home-screen list request for a HomeFragment. A transport failure
 * is retried by enqueuing a new call for the same request with this same callback. Kind 0 fills
 * fragment.watchItems and the other kind fills fragment.loadedItems; both parse the same JSON
 * shape and then post a follow-up runnable to the UI thread. Failures past the retry limit go to
 * an ErrorHandlerTask with code 17 or 21. For the non-zero kind, parse errors also go to an
 * ErrorHandlerTask, with code 22.
 */
package app.home2;

import androidx.appcompat.widget.BaseRequest;

import app.callback2.ErrorHandlerTask;
import app.model.DefaultEntry;
import app.player.DispatchRunnable;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;
import net.jalvovia.call.HttpCall;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeFetchCallback implements HttpCallback {
    public final int kind;
    public final HomeFragment fragment;
    /**
     * One-element array, so the attempt count is a mutable cell that survives each re-enqueue of
     * this callback; the caller sets its starting value.
     */
    public final int[] retryCount;
    public final HttpClient2 requestBuilder;
    public final BaseRequest request;

    public HomeFetchCallback(HomeFragment f, int[] retryCount, HttpClient2 requestBuilder, BaseRequest request, int kind) {
        this.kind = kind;
        this.fragment = f;
        this.retryCount = retryCount;
        this.requestBuilder = requestBuilder;
        this.request = request;
    }

    // retries the request up to three times before reporting the error
    @Override
    public final void onFailure(IOException e) {
        switch (this.kind) {
            case 0: {
                e.printStackTrace();
                int[] iArr = this.retryCount;
                // Trace with the array starting at 0: failures seen at 0, 1 and 2 each bump the
                // count and re-enqueue, and the failure seen at 3 reports the error, so four
                // attempts in all.
                if (iArr[0] < 3) {
                    iArr[0] = iArr[0] + 1;
                    this.requestBuilder.newCall(this.request).enqueue(this);
                    return;
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, e, 17));
                    return;
                } else {
                    return;
                }
            }
            default: {
                e.printStackTrace();
                int[] iArr2 = this.retryCount;
                if (iArr2[0] < 3) {
                    iArr2[0] = iArr2[0] + 1;
                    this.requestBuilder.newCall(this.request).enqueue(this);
                    return;
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, e, 21));
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody body = response.body;
        boolean success = response.successful;
        switch (this.kind) {
            case 0:
                // Kind 0 acts only on a successful response; an unsuccessful one, or an exception
                // while reading or parsing, posts nothing to the UI thread. Entries added before
                // such an exception stay in watchItems.
                if (success) {
                    try {
                        String responseString = body.string();
                        // Expects {"response": {"data": [...]}}; a missing response or data key
                        // throws JSONException, which the catch below handles. Each element must
                        // be an object, and missing fields inside it fall back to an empty string.
                        JSONArray data = new JSONObject(responseString).getJSONObject("response").getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject series = data.getJSONObject(i);
                            String id = series.optString("anime_id", "");
                            String name = series.optString("anime_name", "");
                            String imageUrl = series.optString("anime_cover_image_url", "");
                            // Entries are appended to whatever watchItems already holds;
                            // DefaultEntry takes image URL, name and id in that order.
                            this.fragment.watchItems.add(new DefaultEntry(imageUrl, name, id));
                        }
                        if (this.fragment.getActivity() != null) {
                            // The UI-thread step with code 18 is posted only after the whole array
                            // has been added.
                            this.fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 18));
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // For this kind the try also covers the unsuccessful branch, so an exception
                // anywhere here reaches ErrorHandlerTask with code 22 instead of being only
                // printed.
                try {
                    if (success) {
                        String responseString2 = body.string();
                        JSONArray data2 = new JSONObject(responseString2).getJSONObject("response").getJSONArray("data");
                        for (int i2 = 0; i2 < data2.length(); i2++) {
                            JSONObject series2 = data2.getJSONObject(i2);
                            String id2 = series2.optString("anime_id", "");
                            String name2 = series2.optString("anime_name", "");
                            String imageUrl2 = series2.optString("anime_cover_image_url", "");
                            this.fragment.loadedItems.add(new DefaultEntry(imageUrl2, name2, id2));
                        }
                        if (this.fragment.getActivity() != null) {
                            // SetupAdapterRunnable kind 0 follows a parsed response and kind 1
                            // follows an unsuccessful one, so the UI step can tell the two apart.
                            this.fragment.getActivity().runOnUiThread(new SetupAdapterRunnable(this, 0));
                            return;
                        }
                        return;
                    } else if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new SetupAdapterRunnable(this, 1));
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e3) {
                    // An exception partway through the loop leaves the entries already added in
                    // loadedItems when code 22 is posted.
                    e3.printStackTrace();
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, e3, 22));
                        return;
                    }
                    return;
                }
        }
    }

}
