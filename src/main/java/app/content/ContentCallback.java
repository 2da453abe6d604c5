/*
 * Turns HTTP responses into home-screen items on a HomeFragment and retries failed calls. The
 * `variant` chosen at construction picks one of two paths in both callbacks. Variant 0 reads a
 * top-level JSON array into the fragment's `seriesItems`. Any other value reads `data.playlists`
 * and fills `cartoonItems` from the playlists whose title matches the fragment's `playlistTitle`.
 * Both paths skip live-TV entries, stop at 24 items and post a `CallbackRunnable` through
 * `runOnUiThread` when done. A failure resends the same request through the stored client until
 * the shared counter reaches 3, then posts a `DispatchTask` to the UI thread.
 */
package app.content;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;
import java.util.Iterator;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import http.HttpResponse;
import http.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calls.HttpCall;

import app.extractor3.CallbackRunnable;

import app.model4.AnimeItem;

public final class ContentCallback implements HttpCallback {
    /**
     * Selects the path in both `onFailure` and `onResponse`: 0 is the series array, any other
     * value is the playlist path, which also reports exhausted retries with code 3 instead of 1.
     */
    public final int variant;
    public final HomeFragment fragment;
    /**
     * Single-element array used as a mutable retry counter. The same array and the same callback
     * object go into every re-enqueued call, so the count carries across attempts.
     */
    public final int[] retryCounts;
    /**
     * The client and request are kept so that a failed call can be resent unchanged.
     */
    public final HttpClient2 client;
    public final BaseRequest request;

    public ContentCallback(HomeFragment fragment, int[] retryCounts, HttpClient2 client, BaseRequest request, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.retryCounts = retryCounts;
        this.client = client;
        this.request = request;
    }

    @Override // net.jalvovia.HttpCallback
    public final void onFailure(IOException e) {
        switch (variant) {
            case 0:
                e.printStackTrace();
                HomeFragment homeFragment = this.fragment;
                int retry = retryCounts[0];
                // With a counter starting at 0, failures at counts 0, 1 and 2 resend the request.
                // The failure at count 3 is reported, so at most four attempts are made.
                if (retry < 3) {
                    retryCounts[0] = retry + 1;
                    client.newCall(request).enqueue(this);
                    return;
                } else if (homeFragment.getActivity() != null) {
                    homeFragment.getActivity().runOnUiThread(new DispatchTask(this, 1, e));
                    return;
                } else {
                    return;
                }
            // Same retry rule as variant 0. Only the code passed to `DispatchTask` differs.
            default:
                e.printStackTrace();
                HomeFragment targetFragment = this.fragment;
                int retryCount = retryCounts[0];
                if (retryCount < 3) {
                    retryCounts[0] = retryCount + 1;
                    client.newCall(request).enqueue(this);
                    return;
                } else if (targetFragment.getActivity() != null) {
                    targetFragment.getActivity().runOnUiThread(new DispatchTask(this, 3, e));
                    return;
                } else {
                    return;
                }
        }
    }

    @Override // net.jalvovia.HttpCallback
    public final void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody body = response.body;
        // Only successful responses are read. Any other response returns without reading the body
        // or posting anything to the UI.
        boolean isSuccessful = response.isSuccessful;
        switch (variant) {
            case 0:
                if (isSuccessful) {
                    try {
                        String string = body.string();
                        try {
                            JSONArray gridArray = new JSONArray(string);
                            // The cap is in the loop condition, so parsing stops once
                            // `seriesItems` holds 24 entries. Entries already in the list from
                            // earlier loads count too, and skipped live-TV items do not.
                            for (int i = 0; i < gridArray.length() && this.fragment.seriesItems.size() < 24; i++) {
                                JSONObject item = gridArray.getJSONObject(i);
                                // A missing id becomes the string "-1".
                                String autoTvIdSeries = String.valueOf(item.optInt("id", -1));
                                String contentTypeSeries = item.optString("content_type", "");
                                String coverTextSeries = item.optString("title", "عنوان غير معروف");
                                String autoTvThumbSeries = "";
                                JSONObject imagerySeries = item.optJSONObject("imagery");
                                if (imagerySeries != null) {
                                    autoTvThumbSeries = imagerySeries.optString("thumbnail", "");
                                }
                                System.out.println("IDSeries: " + autoTvIdSeries);
                                System.out.println("TitleSeries: " + coverTextSeries);
                                System.out.println("ThumbnailSeries: " + autoTvThumbSeries);
                                System.out.println("----------------------");
                                // This is a substring test, so any `content_type` that merely
                                // contains "livetv" is skipped.
                                if (!contentTypeSeries.contains("livetv")) {
                                    this.fragment.seriesItems.add(new AnimeItem(autoTvThumbSeries, coverTextSeries, autoTvIdSeries));
                                }
                            }
                            if (this.fragment.getActivity() != null) {
                                this.fragment.getActivity().runOnUiThread(new CallbackRunnable(this, 15));
                                return;
                            }
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (this.fragment.getActivity() != null) {
                                this.fragment.getActivity().runOnUiThread(new DispatchTask(this, 1, new IOException(e)));
                            }
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (isSuccessful) {
                    try {
                        String string = body.string();
                        try {
                            JSONObject root = new JSONObject(string);
                            JSONObject data = root.optJSONObject("data");
                            if (data != null) {
                                JSONArray playlistsArray = data.optJSONArray("playlists");
                                if (playlistsArray != null) {
                                    for (int i = 0; i < playlistsArray.length(); i++) {
                                        JSONObject playlist = playlistsArray.getJSONObject(i);
                                        String playlistTitle = playlist.optString("title", "");
                                        // Every playlist whose title equals `playlistTitle`
                                        // contributes, and the scan goes on through the remaining
                                        // playlists. Playlists with the same title therefore merge
                                        // into `cartoonItems`. A null `playlistTitle` throws here,
                                        // ends in the outer catch, and nothing is posted.
                                        if (this.fragment.playlistTitle.equals(playlistTitle)) {
                                            JSONArray contentArray = playlist.optJSONArray("content");
                                            if (contentArray != null) {
                                                for (int j = 0; j < contentArray.length(); j++) {
                                                    // The cap is checked per item rather than in the
                                                    // loop condition. After 24 is reached the loop still
                                                    // walks the rest of the array but adds nothing.
                                                    if (this.fragment.cartoonItems.size() < 24) {
                                                        JSONObject item = contentArray.getJSONObject(j);
                                                        String autoTvIdCartoon = String.valueOf(item.optInt("id", -1));
                                                        String coverTextCartoon = item.optString("title", "عنوان غير معروف");
                                                        String contentTypeCartoon = item.optString("content_type", "");
                                                        // This placeholder text is used when imagery or its
                                                        // thumbnail is absent. The series path uses an empty
                                                        // string instead.
                                                        String autoTvThumbCartoon = "لا يوجد صورة";
                                                        JSONObject imageryCartoon = item.optJSONObject("imagery");
                                                        if (imageryCartoon != null) {
                                                            autoTvThumbCartoon = imageryCartoon.optString("thumbnail", "لا يوجد صورة");
                                                        }
                                                        System.out.println("IDCartoon: " + autoTvIdCartoon);
                                                        System.out.println("TitleCartoon: " + coverTextCartoon);
                                                        System.out.println("ThumbnailCartoon: " + autoTvThumbCartoon);
                                                        System.out.println("----------------------");
                                                        if (!contentTypeCartoon.contains("livetv")) {
                                                            this.fragment.cartoonItems.add(new AnimeItem(autoTvThumbCartoon, coverTextCartoon, autoTvIdCartoon));
                                                        }
                                                        // After each item the whole list is rescanned, and
                                                        // every entry whose title contains a fixed Arabic
                                                        // word is removed. Removal shrinks the list, so a
                                                        // list at 24 that loses one entry drops to 23 and
                                                        // the next item can still be added.
                                                        Iterator<AnimeItem> iterator = this.fragment.cartoonItems.iterator();
                                                        while (iterator.hasNext()) {
                                                            if (iterator.next().title.contains("إحتيال")) {
                                                                iterator.remove();
                                                            }
                                                        }
                                                    }
                                                }
                                                continue;
                                            } else {
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                            // This is posted even when `data` or `playlists` is missing, so the UI
                            // refreshes with whatever the list already holds.
                            if (this.fragment.getActivity() != null) {
                                this.fragment.getActivity().runOnUiThread(new CallbackRunnable(this, 17));
                                return;
                            }
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

}
