/*
 * Click handler for a Server_Activity_SO with two behaviours chosen by mode. Mode 0 closes the
 * screen, showing the activity's interstitial ad first when one is loaded. Any other mode retries
 * loading after a connectivity check. With a connection it shows the spinner, starts
 * Server_Activity_SO.loadWebServers and hides the check panel; without one it keeps the panel
 * visible with an offline icon and message.
 */
package app.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

public final class RetryClickListener implements View.OnClickListener {

    // 0: close (showing the interstitial first if loaded); otherwise: retry loading.
    public final int mode;
    public final Server_Activity_SO activity;

    public RetryClickListener(Server_Activity_SO activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override public void onClick(View v) {
        switch (mode) {
            case 0: {
                InterstitialAd ad = activity.interstitialAd;
                // With an ad present the activity is not finished here; only the null case calls
                // finish.
                if (ad != null) {
                    ad.show(activity);
                } else {
                    activity.finish();
                }
                return;
            }
            default: {
                // getActiveNetworkInfo returns null when there is no default network, and the null
                // test sends that case to the offline branch.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    activity.progressAnimation.setVisibility(View.VISIBLE);
                    Server_Activity_SO.loadWebServers(activity);
                    activity.linearCheck.setVisibility(View.GONE);
                } else {
                    activity.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.linearCheck.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }


}
