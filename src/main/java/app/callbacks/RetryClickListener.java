/*
 * Click handler for the episode screen whose mode is set at construction: mode 0 closes the
 * activity, and any other mode retries loading. A retry first checks the active network. When
 * online, it swaps the progress view for the content and loads either a movie or a series, chosen
 * by keywords in the cached URL. When offline, it shows a wifi-off icon and an error message in
 * the error layout.
 */
package app.callbacks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO;

public final class RetryClickListener implements View.OnClickListener {
    public final int mode;
    public final Episeod_Activity_BO activity;

    public RetryClickListener(Episeod_Activity_BO episeod_Activity_BO, int i) {
        this.mode = i;
        this.activity = episeod_Activity_BO;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Episeod_Activity_BO episeod_Activity_BO = this.activity;
        switch (i) {
            case 0:
                episeod_Activity_BO.finish();
                return;
            default:
                episeod_Activity_BO.getClass();
                // getActiveNetworkInfo can return null when no network is active, so the next line
                // tests for null before calling isConnected.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) episeod_Activity_BO.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    // 8 and 0 are View.GONE and View.VISIBLE, so this hides the progress bar and
                    // shows the content.
                    episeod_Activity_BO.progressBar.setVisibility(8);
                    episeod_Activity_BO.contentLayout.setVisibility(0);
                    String str = episeod_Activity_BO.cacheUrl;
                    // Movies load directly; anything else loads as a series
                    if (str != null && (str.contains("فيلم") || str.contains("movie") || str.contains("movies"))) {
                        episeod_Activity_BO.retryImage.setVisibility(8);
                        episeod_Activity_BO.loadMovie(episeod_Activity_BO.dnsButton);
                    } else {
                        episeod_Activity_BO.loadSeries();
                    }
                    // The error layout is hidden only after a reload has started, so a failed
                    // earlier attempt no longer covers the content.
                    episeod_Activity_BO.errorLayout.setVisibility(8);
                } else {
                    // In the offline branch no load is started, and the error layout stays visible
                    // until a later retry succeeds.
                    episeod_Activity_BO.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    episeod_Activity_BO.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    episeod_Activity_BO.errorLayout.setVisibility(0);
                }
                return;
        }
    }
}
