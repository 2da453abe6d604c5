/*
 * Does the same retry-and-parse work as HomeFetchCallback, but for three lists of a HomeFragment.
 * Kind 0 fills historyItems, kind 1 fills trendingItems with genre items, and any other kind fills
 * favoriteItems. Transport failures re-enqueue the same request with this callback until the
 * shared counter reaches 3, then post ErrorHandlerTask with code 16, 19 or 23 by kind. Successful
 * parses post a UI-thread runnable; only kind 1 also reports unsuccessful responses and parse
 * errors to the UI thread.
 */
package app.home2;

import androidx.appcompat.widget.BaseRequest;

import app.callback2.ErrorHandlerTask;
import app.model.DefaultEntry;
import app.items.GenreItemH;
import app.player.DispatchRunnable;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;
import net.jalvovia.call.HttpCall;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListFetchCallback implements HttpCallback {

    public final int kind;
    public final HomeFragment fragment;
    /**
     * Caller-owned one-element counter shared across every re-enqueue of this callback.
     */
    public final int[] retryCount;
    public final HttpClient2 requestBuilder;
    public final BaseRequest request;

    public ListFetchCallback(HomeFragment f, int[] retryCount, HttpClient2 requestBuilder, BaseRequest request, int kind) {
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
                // Starting from 0, the request is tried four times: re-enqueues happen at counts
                // 0, 1 and 2, and the error is posted at 3.
                if (iArr[0] < 3) {
                    iArr[0] = iArr[0] + 1;
                    this.requestBuilder.newCall(this.request).enqueue(this);
                    return;
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, e, 16));
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                e.printStackTrace();
                int[] iArr2 = this.retryCount;
                if (iArr2[0] < 3) {
                    iArr2[0] = iArr2[0] + 1;
                    this.requestBuilder.newCall(this.request).enqueue(this);
                    return;
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, e, 19));
                    return;
                } else {
                    return;
                }
            }
            // Every kind other than 0 and 1 takes this branch, with code 23.
            default: {
                e.printStackTrace();
                int[] iArr3 = this.retryCount;
                if (iArr3[0] < 3) {
                    iArr3[0] = iArr3[0] + 1;
                    this.requestBuilder.newCall(this.request).enqueue(this);
                    return;
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, e, 23));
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
                // Kind 0 posts nothing for an unsuccessful response, and a read or parse exception
                // is only printed.
                if (success) {
                    try {
                        String responseString = body.string();
                        // Both response and data must exist or getJSONObject/getJSONArray throws;
                        // the fields of each element fall back to an empty string.
                        JSONArray data = new JSONObject(responseString).getJSONObject("response").getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject series = data.getJSONObject(i);
                            String id = series.optString("anime_id", "");
                            String name = series.optString("anime_name", "");
                            String imageUrl = series.optString("anime_cover_image_url", "");
                            // Items are appended to whatever historyItems already holds.
                            this.fragment.historyItems.add(new DefaultEntry(imageUrl, name, id));
                        }
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 17));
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
            case 1:
                // Unlike kind 0 and the default, this try wraps the success check, so both the
                // unsuccessful path and parse errors reach the UI thread.
                try {
                    if (success) {
                        String responseString2 = body.string();
                        JSONArray data2 = new JSONObject(responseString2).getJSONObject("response").getJSONArray("data");
                        for (int i2 = 0; i2 < data2.length(); i2++) {
                            JSONObject series2 = data2.getJSONObject(i2);
                            String id2 = series2.optString("anime_id", "");
                            String name2 = series2.optString("anime_name", "");
                            String imageUrl2 = series2.optString("anime_cover_image_url", "");
                            // Commas become a bullet separator: "Action,Comedy" becomes "Action •
                            // Comedy", while a comma already followed by a space keeps that space,
                            // so "Action, Comedy" becomes "Action •  Comedy".
                            String anime_genres = series2.optString("anime_genres", "").replace(",", " • ");
                            // GenreItemH takes name, genres, image URL and id in that order,
                            // unlike DefaultEntry.
                            this.fragment.trendingItems.add(new GenreItemH(name2, anime_genres, imageUrl2, id2));
                            // The shuffle runs after each add, so the whole list ends in random
                            // order, including entries that were there before this response; n
                            // items mean n shuffles.
                            Collections.shuffle(this.fragment.trendingItems);
                        }
                        if (this.fragment.getActivity() != null) {
                            // LoadDataRunnable kind 0 follows a parsed response and kind 1 follows
                            // an unsuccessful one.
                            this.fragment.getActivity().runOnUiThread(new LoadDataRunnable(this, 0));
                            return;
                        }
                        return;
                    } else if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new LoadDataRunnable(this, 1));
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    // Entries added before an exception stay in trendingItems when code 20 is
                    // posted.
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, e3, 20));
                        return;
                    }
                    return;
                }
            default:
                // The default kind behaves like kind 0: nothing is posted for an unsuccessful
                // response or a parse exception.
                if (success) {
                    try {
                        String responseString3 = body.string();
                        JSONArray data3 = new JSONObject(responseString3).getJSONObject("response").getJSONArray("data");
                        for (int i3 = 0; i3 < data3.length(); i3++) {
                            JSONObject series3 = data3.getJSONObject(i3);
                            String id3 = series3.optString("anime_id", "");
                            String name3 = series3.optString("anime_name", "");
                            String imageUrl3 = series3.optString("anime_cover_image_url", "");
                            // Favorites are appended in response order with no shuffle.
                            this.fragment.favoriteItems.add(new DefaultEntry(imageUrl3, name3, id3));
                        }
                        if (this.fragment.getActivity() != null) {
                            // This code 20 goes to DispatchRunnable, separate from the
                            // ErrorHandlerTask code 20 that kind 1 posts.
                            this.fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 20));
                            return;
                        }
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
    
}
