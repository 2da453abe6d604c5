/*
 * Runs on the UI thread after the hits request in MovieListCallback mode 2. Modes 0, 2 and any
 * other value hide the loader and show the retry layout. Mode 1 binds the shuffled cachedItems to
 * the preview pager and then sends the next request, whose response MovieHomeCallback mode 3
 * parses into favoriteItems.
 */
package app.ui2;

import android.view.View;

import app.adapter.HomePagerAdapter;
import app.rpc.internal.RequestBodies;

import calls.HttpCall;

import app.widget.RecyclerAdapterBase;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClientBuilder;
import net.jalvovia.HttpRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class SearchTask implements Runnable {
    public final int mode;
    public final MovieListCallback callback;
    public SearchTask(MovieListCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }
    @Override
    public final  void run() {

        switch (mode) {
            case 0:
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(callback.fragment);
                break;
            case 1:
                // Skipped while the fragment is detached, so neither the pager nor the follow-up
                // request is set up.
                if (callback.fragment.getActivity() != null) {
                    final RecyclerAdapterBase adapter = new HomePagerAdapter(1,
                            callback.fragment.getContext(),
                            callback.fragment.cachedItems);
                    callback.fragment.previewViewPager.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    final HttpClientBuilder clientBuilder = new HttpClientBuilder();
                    final HttpClient httpClient = new HttpClient(clientBuilder);
                    // The request URL is the plain concatenation of the fragment's authToken and
                    // language fields.
                    final String fullApiUrl = callback.fragment.authToken + callback.fragment.language;
                    final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    // seriesQuery is sent as the POST body with a JSON media type.
                    final RequestBody requestBody = RequestBodies.create(callback.fragment.seriesQuery,JSON);
                    final HttpRequest request = new HttpRequest();
                    request.url(fullApiUrl);
                    request.method("POST",requestBody);
                    final HttpCall call = android.support.v4.media.session.RequestTextViewUtils.newCall(request, new net.jalvovia.HttpClient2(httpClient));
                    // Mode 3 lands in MovieHomeCallback's default branch, which fills
                    // favoriteItems and posts ShowResultsTask.
                    call.enqueue(new MovieHomeCallback(callback.fragment,3));
                }
                break;
            case 2:
            default:
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryLayout(callback.fragment);
                break;
        }
    }
}
