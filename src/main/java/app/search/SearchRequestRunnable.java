/*
 * Runs on the UI thread after the highlighted-hits load finishes. Kind 0 shows listOne in the
 * preview pager and then posts a JSON body to the next endpoint, whose reply FirestoreLoadCallback
 * 2 adds to listTwo. Any other kind stops the loading animation and shows the offline view.
 */
package app.search;

import app.adapter.HomePagerAdapter;
import app.rpc.internal.RequestBodies;

import app.widget.RecyclerAdapterBase;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.support.v4.media.session.RequestFactory;

public final class SearchRequestRunnable implements Runnable {
    public final int kind;
    public final ContentLoadCallback owner;

    public SearchRequestRunnable(ContentLoadCallback contentLoadCallback, int i) {
        this.kind = i;
        this.owner = contentLoadCallback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ContentLoadCallback contentLoadCallback = this.owner;
        switch (i) {
            case 0:
                // Checked again because the fragment may have detached between posting and
                // running.
                if (contentLoadCallback.fragment.getActivity() != null) {
                    HomeFragment homeFragment = contentLoadCallback.fragment;
                    RecyclerAdapterBase homePagerAdapter = new HomePagerAdapter(8, homeFragment.getContext(), homeFragment.listOne);
                    homeFragment.homePreviewPager.setAdapter(homePagerAdapter);
                    homePagerAdapter.refresh();
                    HttpClient httpClient = new HttpClient();
                    HttpClient2 httpClient2 = new HttpClient2(httpClient);
                    // The URL is the plain concatenation of homeInfo4 and homeInfo5 with no
                    // separator added, so any slash between them must already be in one of the two
                    // values.
                    String url = homeFragment.homeInfo4 + homeFragment.homeInfo5;
                    String requestJson = homeFragment.homeInfo7;
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    // The body is homeInfo7 sent as UTF-8 JSON. CategoryClickListener passes the
                    // same field as "bodyjsonfirst".
                    RequestBody requestBody = RequestBodies.create(requestJson, mediaType);
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.url(url);
                    httpRequest.method("POST", requestBody);
                    // The request runs asynchronously, so this method returns before any reply
                    // arrives.
                    RequestFactory.dispatch(httpRequest, httpClient2).enqueue(new FirestoreLoadCallback(homeFragment, 2));
                    return;
                }
                return;
            default:
                contentLoadCallback.fragment.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineView(contentLoadCallback.fragment);
                return;
        }
    }
}
