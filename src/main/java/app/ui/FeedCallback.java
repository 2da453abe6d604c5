/*
 * HTTP callback that fills one of two home-fragment lists from a JSON array and then posts a
 * UI-thread task. Mode 0 appends to itemsE and posts ActionRunnable code 17. Any other mode
 * appends to itemsB and posts HomeViewsUpdater with 0 for success, 1 for a non-success status and
 * 2 for an exception. Failures re-enqueue the same request through the shared counter until it
 * reaches 3, then post ActionRunner with the exception. Every post is skipped when the fragment
 * has no activity.
 */
package app.ui;

import androidx.appcompat.widget.BaseRequest;

import app.browse.ActionRunner;
import app.genre.GenreEntry;
import app.listener.ActionRunnable;

import java.io.IOException;

import net.connection.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedCallback implements HttpCallback {
    public final int mode;

    public final HomeFragment    fragment;
    /**
     * Single-element array, so the retry count survives re-enqueues of this same callback while
     * the field stays final; the caller supplies it starting at 0.
     */
    public final int[]           counterWrapper;
    public final HttpClient2 client;
    public final BaseRequest request;



    public FeedCallback(HomeFragment fragment, int[] counterWrapper,
                        HttpClient2  client, BaseRequest request, int loadMode) {
        this.mode = loadMode;
        this.fragment      = fragment;
        this.counterWrapper = counterWrapper;
        this.client        = client;
        this.request       = request;
    }

    @Override
    public void onFailure(IOException e) {

        switch (mode) {
            case 0:
                e.printStackTrace();
                int c = counterWrapper[0];
                // Worked count: failures one, two and three raise the counter to 1, 2 and 3 and
                // resend each time. The fourth failure, with the counter at 3, reports code 11,
                // after four attempts in all.
                if (c < 3) {
                    counterWrapper[0] = c + 1;
                    client.newCall(request).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ActionRunner(this,e,11));
                    }
                }

                break;
            default:


                e.printStackTrace();
                int c3 = counterWrapper[0];
                // Same retry rule as mode 0; only the reported ActionRunner code differs (14).
                if (c3 < 3) {
                    counterWrapper[0] = c3 + 1;
                    client.newCall(request).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ActionRunner(this,e,14));
                    }
                }
                break;
        }

    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody rbBody = response.body;
        boolean rbSuccess = response.successful;

        switch (mode) {
            case 0:

                // In mode 0, an unsuccessful status is ignored. After a parse error the row is still
                // built from the items read so far, as on success.
                if (rbSuccess) {

                    try {
                        // ✅ اقرأ الـ body كـ String أولاً
                        String bodyString = rbBody.string();

                        // ✅ ثم مرّره لـ JSONArray
                        JSONArray array = new JSONArray(bodyString);

                        // Missing keys become empty strings through optString, so a partial object
                        // still yields an entry. A non-object element throws and ends the loop.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);

                            String id    = obj.optString("id", "");
                            String title = obj.optString("title", "");
                            String thumb = obj.optString("thumb", "");
                            String url   = obj.optString("type", "");

                            // GenreEntry takes thumb first and id third, unlike the order the keys
                            // are read above; the type value goes in the fourth slot.
                            fragment.itemsE.add(new GenreEntry(thumb, title, id, url));
                        }

                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ActionRunnable(this,17));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ActionRunnable(this,17));
                        }
                    }

                }
                break;
            default:

                try {
                    if (rbSuccess) {
                        String bodyString = rbBody.string();
                        JSONArray array = new JSONArray(bodyString);

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String id    = obj.optString("id", "");
                            String title = obj.optString("title", "");
                            String thumb = obj.optString("thumb", "");
                            String url   = obj.optString("type", "");

                            fragment.itemsB.add(new GenreEntry(thumb, title, id, url));
                        }

                        // Returning here only exits onResponse; the items already added to itemsB
                        // stay in the list.
                        if (fragment.getActivity() == null) return;

                        fragment.getActivity().runOnUiThread(new HomeViewsUpdater(this,0));

                    } else {
                        if (fragment.getActivity() == null) return;

                        fragment.getActivity().runOnUiThread(new HomeViewsUpdater(this,1));
                    }
                } catch (Exception e) {
                    // Reached on a body read error or a JSON error, possibly after some items were
                    // already added; the UI still gets code 2.
                    e.printStackTrace();
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new HomeViewsUpdater(this,2));
                    }
                }




                break;
        }

    }
}
