/*
 * Runs on the UI thread after the preview feed arrives, posted by DramaFetchCallback kind 1. Kind
 * 0 binds the preview pager to previewItems and then requests the next feed from domain plus
 * pathMovies, handing the reply to DramaCallback kind 2. Any other kind ends the chain by hiding
 * the loading animation and showing the retry button.
 */
package app.drama2;

import android.view.View;

import androidx.appcompat.widget.HttpRequest;

import app.adapter.HomePagerAdapter;

import com.google.android.material.datepicker.NetUtils;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.RequestBuilder;

import androidx.viewpager.widget.PagerAdapter;

public final class LoadDramaTask implements Runnable {

    public final int kind;
    public final DramaFetchCallback callback;

    public LoadDramaTask(DramaFetchCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Both the binding and the next request are skipped if the fragment has detached.
                if (callback.fragment.getActivity() != null) {
                    PagerAdapter previewMovieAdapter;
                    previewMovieAdapter = new HomePagerAdapter(3, callback.fragment.getContext(), callback.fragment.previewItems);
                    callback.fragment.previewPager.setAdapter(previewMovieAdapter);
                    previewMovieAdapter.notifyDataSetChanged();
                    HttpClient httpClient = new HttpClient();
                    HttpClient2 client = new HttpClient2(httpClient);
                    String url = callback.fragment.domain + callback.fragment.pathMovies;
                    RequestBuilder r = new RequestBuilder();
                    r.url(url);
                    r.addHeader("Accept", "application/json");
                    r.addHeader("Accept", "application/*+json");
                    r.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
                    r.addHeader("Client-Secret", callback.fragment.clientSecret);
                    // Client-Id is added through NetUtils.addHeader, which also returns the
                    // HttpRequest that is enqueued below.
                    HttpRequest request = NetUtils.addHeader(r, "Client-Id", callback.fragment.clientId, r);
                    // A fresh counter for this request, shared by every retry of it.
                    int[] retryCount = {0};
                    client.newCall(request).enqueue(new DramaCallback(callback.fragment, retryCount, client, request, 2));
                }
                return;
            default:
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryButton(callback.fragment);
                return;
        }
    }
}
