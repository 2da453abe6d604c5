/*
 * Runs on the UI thread after the preview request that CatalogCallback handles. Mode 0 puts
 * previewItems into the home preview pager and then starts the next request, handled by
 * ResponseCallback in mode 2. Any other mode hides the loading animation and shows the retry
 * button.
 */
package app.callback2;

import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;

import app.adapter.HomePagerAdapter;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class LoadCatalogTask implements Runnable {
    public final int mode;
    public final CatalogCallback callback;

    public LoadCatalogTask(CatalogCallback callback, int mode){this.mode = mode;
        this.callback = callback;

    }

    @Override
    public void run() {

        switch (this.mode) {
            case 0 -> {
                // Skipped when the fragment has no activity, so nothing is shown and no further
                // request starts.
                if (callback.fragment.getActivity() != null) {
                    HomePagerAdapter homePagerAdapter = new HomePagerAdapter(13, callback.fragment.getContext(), callback.fragment.previewItems);
                    callback.fragment.homePreviewPager.setAdapter(homePagerAdapter);
                    homePagerAdapter.notifyDataSetChanged();
                    HttpClient baseClient = new HttpClient();
                    HttpClient2 client = new HttpClient2(baseClient);
                    // The URL is the plain concatenation siteUrl + backdropUrl + "0" + duration;
                    // for example, "S", "B" and "D" give "SB0D".
                    HttpRequest request = LogRequestDialogUtils.requestWithHeader(callback.fragment.siteUrl + callback.fragment.backdropUrl + "0" + callback.fragment.duration, "User-Agent", "okhttp/4.12.0");
                    androidx.appcompat.widget.BaseRequest wrappedRequest = new androidx.appcompat.widget.BaseRequest(request);
                    // A fresh counter, so retries used by the earlier request do not count against
                    // this one.
                    int[] retries = new int[]{0};
                    client.newCall(wrappedRequest).enqueue(new ResponseCallback(callback.fragment, retries, client, wrappedRequest, 2));

                }
            }
            default -> {
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                SeriesFragment.showRetryButton(callback.fragment);
            }
        }

    }
}
