/*
 * Starts the home request on behalf of a ListFetchCallback. Mode 0 is skipped when the fragment
 * has no activity; otherwise it binds the carousel to trendingItems and builds a request for
 * domain plus animePath. The request carries the JSON Accept headers and the client secret and id,
 * and its reply goes to HomeFetchCallback mode 1. Any other mode hides the loading animation and
 * shows the offline panel. It sets an adapter, so it must run on the UI thread.
 */
package app.home2;

import android.view.View;

import androidx.appcompat.widget.BaseRequest;

import app.adapter.HomePagerAdapter;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class LoadDataRunnable implements Runnable {
    public final int mode ;
    public final ListFetchCallback holder;

    public LoadDataRunnable(ListFetchCallback listFetchCallback, int i) {
        this.mode = i;
        this.holder = listFetchCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeFragment fragment;
                if (holder.fragment.getActivity()!= null) {
                    fragment = holder.fragment ;
                    HomePagerAdapter pagerAdapter = new HomePagerAdapter(14, fragment.getContext(), fragment.trendingItems);
                    fragment.previewPager.setAdapter( pagerAdapter);
                    pagerAdapter.notifyDataSetChanged();
                    HttpClient client = new HttpClient() ;
                    HttpClient2 c2 = new HttpClient2(client) ;
                    // The two parts are joined with nothing between them.
                    String url = fragment.domain + fragment.animePath ;
                    HttpRequest req = new HttpRequest() ;
                    req.url(url) ;
                    req.addHeader("Accept", "application/json");
                    req.addHeader("Accept", "application/*+json");
                    req.addHeader( "Client-Secret",fragment.clientSecret);
                    BaseRequest request = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(req, "Client-Id", fragment.clientId, req) ;
                    // One-slot array starting at zero, given to the callback with the client and
                    // request so the callback can update a retry count in place.
                    int[] retryCount = {0};
                    c2.newCall(request).enqueue(new HomeFetchCallback(fragment, retryCount, c2, request, 1));
                }
                return;
            default:
                holder.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(holder.fragment) ;
        }
    }
}
