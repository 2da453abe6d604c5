/*
 * Handles two kinds of clicks on the server screen, chosen by the integer mode fixed at
 * construction. Mode 0 leaves the screen, showing a loaded interstitial ad first when there is
 * one. Every other mode checks connectivity, then either reloads the server list or shows an
 * offline notice.
 */
package app.extractor2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

public final class ConnectionClickListener implements View.OnClickListener {
    /**
     * Picks the action taken on each click: 0 is the exit path and any other value is the reload
     * path.
     */
    public final int mode;
    public final Server_Activity_SA activity;

    public ConnectionClickListener(Server_Activity_SA activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Server_Activity_SA activity = this.activity;
        switch (i) {
            case 0:
                InterstitialAd interstitialAd = activity.interstitialAd;
                // A null ad means none is loaded, so the activity finishes at once.
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    return;
                } else {
                    activity.finish();
                    return;
                }
            default:
                // getActiveNetworkInfo returns null when no network is active, so the null check
                // must come before isConnected.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                if (connected) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the spinner appears while the list
                    // loads and the retry panel is hidden.
                    activity.progressAnimation.setVisibility(0);
                    Server_Activity_SA.loadServerList(activity);
                    activity.checkLayout.setVisibility(8);
                    return;
                } else {
                    // When offline, nothing is loaded; the retry panel is shown with a wifi-off
                    // icon and a message asking the user to check the connection.
                    activity.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.checkLayout.setVisibility(0);
                    return;
                }
        }
    }
}
