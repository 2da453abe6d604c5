package app.detail;

import androidx.appcompat.widget.BaseRequest;
import androidx.viewpager.widget.PagerAdapter;

import app.adapter.HomePagerAdapter;

import net.jalvovia.HttpClient2;
import http.HttpRequest;

/**
 * Posted to the UI thread. Mode 0 fills the preview pager and starts the series request. Any other
 * mode hides the loading animation and shows the retry state.
 */
public final class HomeLoadRunnable implements Runnable {

    // Mode selector (0 = load the home page, otherwise = show the retry state)
    public final int mode;
    // Host listener owning the fragment reference
    public final ListingCallback host;

    // Constructor storing mode and listener
    public HomeLoadRunnable(ListingCallback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        HomeFragment fragment = this.host.fragment;

        switch (currentMode) {
            case 0:
                // Bail out if the fragment's activity is already gone.
                if (fragment.getActivity() == null) return;

                // Adapter populates the preview slider with previewItems
                PagerAdapter pagerAdapter = new HomePagerAdapter(10, fragment.getContext(), fragment.previewItems);
                fragment.homePreviewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();

                // Choose plain vs proxy client based on proxyCheckMode flag
                HttpClient2 httpClient = fragment.proxyCheckMode.contains("check")
                        ? fragment.createClient()
                        : fragment.createProxyClient();

                // Prepare initial request against series detail URL using current main domain
                HttpRequest baseRequest = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.mainUrl + fragment.seriesDetailUrl);
                // Request with cookies attached
                BaseRequest request = com.google.android.material.datepicker.LogRequestDialogUtils.buildCookieRequest(new StringBuilder().append(fragment.cookiesMp)
                        .append(fragment.cookiePart2), fragment.cookiePart3, baseRequest, "Cookie", baseRequest);
                // A one-element array lets the value be changed after it is handed to the
                // callback. It starts at 0.
                int[] flag = new int[]{0};

                // Enqueue asynchronous request and route result through SeriesCallback
                httpClient.newCall(request).enqueue(new SeriesCallback(fragment, flag, httpClient, request, 1));
                return;

            default:
                // Hide loading bar, then ask the fragment to show retry UI
                fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(fragment);
        }
    }
}
