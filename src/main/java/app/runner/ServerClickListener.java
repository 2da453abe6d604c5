/*
 * Click handler for the server screen. Index 0 leaves the screen, showing the interstitial ad
 * first if one is loaded. Any other index checks connectivity and retries loading servers.
 */
package app.runner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;

public final class ServerClickListener implements View.OnClickListener {
    public final int index;
    public final Server_Activity_FO activity;

    public ServerClickListener(Server_Activity_FO activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                InterstitialAd interstitialAd = activity.shownAd;
                // When an ad is loaded, this click only shows it and does not finish the activity.
                // When shownAd is null, the activity finishes at once.
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                } else {
                    activity.finish();
                }
                return;
            default:
                ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                // No active network counts as disconnected. When connected, the progress view is
                // shown before loadServers and offlineLayout is hidden afterwards; otherwise
                // offlineLayout is shown with the no-Wi-Fi icon and the Arabic message.
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                if (isConnected) {
                    activity.progressView.setVisibility(View.VISIBLE);
                    Server_Activity_FO.loadServers(activity);
                    activity.offlineLayout.setVisibility(View.GONE);
                } else {
                    activity.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.offlineLayout.setVisibility(View.VISIBLE);
                }
        }
    }
}
