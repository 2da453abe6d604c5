/*
 * Runnable that carries out one step of the home screen load for the HomeFragment held by a
 * MovieCallback. Mode 0 binds the preview pager to the fragment's movie list. It then queues a
 * request for the fragment's first list page, and a ListPageCallback takes the chain on from
 * there. Any other mode hides the loading animation and shows the fragment's retry error.
 */
package app.callback3;

import android.view.View;

import androidx.appcompat.widget.BaseRequest;

import app.adapter.HomePagerAdapter;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class FragmentLoadRunnable implements Runnable {
    public final MovieCallback fragment;
    /**
     * Picks the branch in run: 0 for the normal load step, and any other value for the error path.
     */
    public final int mode;

    public FragmentLoadRunnable(MovieCallback fragment, int askingcode) {
        mode = askingcode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Stops early when the fragment has no activity, for example after it has been
                // detached, because the adapter below is built from its context.
                if (fragment.fragment.getActivity() == null) {
                    return;
                }
                HomeFragment homeFragment = fragment.fragment;

                // A fresh adapter replaces whatever the pager showed before, so running this again
                // rebinds the pager to the current movieList.
                HomePagerAdapter pagerAdapter = new HomePagerAdapter(2, homeFragment.getContext(), homeFragment.movieList);

                homeFragment.homePreviewViewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                HttpClient httpClient = new HttpClient();
                HttpClient2 cloudflareBypasserV2 = new HttpClient2(httpClient);
                // The URL is domain and firstLink joined directly with no separator, so one of
                // them must supply any slash between host and path.
                HttpRequest httpRequest = android.support.v4.media.session.RequestTextViewUtils.newRequest(homeFragment.domain + homeFragment.firstLink);
                BaseRequest augmentedHttpRequest = new BaseRequest(httpRequest);
                // The same client and request are handed to the callback together with the counter
                // array, so the callback can reuse them for follow-up calls.
                cloudflareBypasserV2.newCall(augmentedHttpRequest).enqueue(new ListPageCallback(homeFragment, new int[]{0}, cloudflareBypasserV2, augmentedHttpRequest, 2));
                break;
            default:
                fragment.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showErrorWithRetry(fragment.fragment);
                break;
        }
    }
}
