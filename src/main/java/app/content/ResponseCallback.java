/*
 * Handles the reply to one HTTP request for HomeFragment, filling its featured list for kind 0 or
 * its movie list for any other kind from a JSON array. Failures are retried by passing the same
 * request and this callback back through `client` until the shared `retries` counter reaches 3,
 * after which a DispatchTask is posted to the UI thread. Parsed items are added to the owner's
 * lists on the thread that delivers the response, and a CallbackRunnable is posted to the UI
 * thread afterwards while the fragment still has an activity.
 */
package app.content;

import androidx.appcompat.widget.BaseRequest;

import app.extractor3.CallbackRunnable;
import app.model4.AnimeItem;
import app.model.FeaturedItem;

import java.io.IOException;
import java.util.Collections;

import net.jalvovia.HttpClientConfig;
import app.http.HttpResponse;
import net.jalvovia.ResponseContent;
import net.jalvovia.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.jalvovia.call.HttpCall;

public final class ResponseCallback implements HttpCallback {
    public final int kind;

    public final HomeFragment owner;
    /**
     * A one-element array so that each retry, which reuses this same callback, bumps one shared
     * count; if the slot starts at 0, three failures raise it to 3 and the fourth posts the error
     * task.
     */
    public final int[] retries;
    public final HttpClientConfig client;
    public final BaseRequest request;

    public ResponseCallback(HomeFragment owner, int[] retries, HttpClientConfig client, BaseRequest request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.retries = retries;
        this.client = client;
        this.request = request;
    }

    @Override
    public final void onFailure(IOException iOException) {
        switch (this.kind) {
            case 0: {
                iOException.printStackTrace();
                int[] tries = this.retries;
                // Once retries are used up, DispatchTask kind 0 is posted, and the UI step is
                // skipped when getActivity() returns null because the fragment is detached.
                if (tries[0] < 3) {
                    tries[0] = tries[0] + 1;
                    this.client.a(this.request).e(this);
                } else if (this.owner.getActivity() != null) {
                    this.owner.getActivity().runOnUiThread(new DispatchTask(this, 0, iOException));
                }
                break;
            }
            default: {
                iOException.printStackTrace();
                int[] tries = this.retries;
                if (tries[0] < 3) {
                    tries[0] = tries[0] + 1;
                    this.client.a(this.request).e(this);
                } else if (this.owner.getActivity() != null) {
                    // Non-zero kinds post DispatchTask kind 2 instead, which only hides the
                    // spinner.
                    this.owner.getActivity().runOnUiThread(new DispatchTask(this, 2, iOException));
                }
            }
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        ResponseContent body = response.G;
        boolean successful = response.P;
        switch (this.kind) {
            case 0: {
                // An unsuccessful response ends here with no retry, no error task and no UI
                // update.
                if (!successful) break;
                try {
                    JSONArray array = new JSONArray(body.l());
                    // Stops at 24 featured items; the cap tests the list size, so items left in
                    // the list from an earlier response count toward it, while skipped livetv
                    // entries do not.
                    for (int index = 0; index < array.length() && this.owner.featuredItems.size() < 24; ++index) {
                        String thumbnail;
                        JSONObject item = array.getJSONObject(index);
                        // A missing id becomes the string "-1", and a missing title or thumbnail
                        // falls back to a fixed default.
                        String id = String.valueOf(item.optInt("id", -1));
                        String contentType = item.optString("content_type", "");
                        String title = item.optString("title", "\u0639\u0646\u0648\u0627\u0646 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641");
                        JSONObject imagery = item.optJSONObject("imagery");
                        if (imagery != null) {
                            thumbnail = imagery.optString("thumbnail", "");
                        } else {
                            thumbnail = "";
                        }
                        System.out.println("ID: " + id);
                        System.out.println("Title: " + title);
                        System.out.println("Thumbnail: " + thumbnail);
                        System.out.println("----------------------");
                        if (!contentType.contains("livetv")) {
                            this.owner.featuredItems.add(new FeaturedItem(title, thumbnail, id));
                        }
                        // The list is reshuffled after every element inside the loop, so its final
                        // order is random whichever entries were added.
                        Collections.shuffle(this.owner.featuredItems);
                    }
                    if (this.owner.getActivity() == null) break;
                    // CallbackRunnable kind 14 is posted to the UI thread only after the whole
                    // loop has finished.
                    this.owner.getActivity().runOnUiThread(new CallbackRunnable(this, 14));
                    break;
                }
                catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    if (this.owner.getActivity() != null) {
                        // The JSON error is wrapped in IOException because DispatchTask kind 0
                        // casts its target to IOException; it is not retried.
                        this.owner.getActivity().runOnUiThread(new DispatchTask(this, 0, new IOException(jsonException)));
                    }
                    break;
                }
                catch (Exception exception) {
                    // Any other exception is only printed, and no UI task is posted.
                    exception.printStackTrace();
                }
                break;
            }
            default: {
                if (!successful) break;
                try {
                    JSONArray array = new JSONArray(body.l());
                    // Same parsing for movies, capped at 24 entries in movieItems, with livetv
                    // entries skipped by continue and no shuffle; AnimeItem takes the thumbnail
                    // first and the title second.
                    for (int index = 0; index < array.length() && this.owner.movieItems.size() < 24; ++index) {
                        String thumbnail;
                        JSONObject item = array.getJSONObject(index);
                        String id = String.valueOf(item.optInt("id", -1));
                        String contentType = item.optString("content_type", "");
                        String title = item.optString("title", "\u0639\u0646\u0648\u0627\u0646 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641");
                        JSONObject imagery = item.optJSONObject("imagery");
                        if (imagery != null) {
                            thumbnail = imagery.optString("thumbnail", "");
                        } else {
                            thumbnail = "";
                        }
                        System.out.println("IDMovie: " + id);
                        System.out.println("TitleMovie: " + title);
                        System.out.println("ThumbnailMovie: " + thumbnail);
                        System.out.println("----------------------");
                        if (contentType.contains("livetv")) continue;
                        this.owner.movieItems.add(new AnimeItem(thumbnail, title, id));
                    }
                    if (this.owner.getActivity() == null) break;
                    // Posts CallbackRunnable kind 16 once parsing has ended.
                    this.owner.getActivity().runOnUiThread(new CallbackRunnable(this, 16));
                    break;
                }
                catch (JSONException jsonException) {
                    // In this branch a JSON error is only printed; no DispatchTask is posted,
                    // unlike kind 0.
                    jsonException.printStackTrace();
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
