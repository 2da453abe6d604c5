/*
 * Handles taps on the FS server screen, chosen by mode. Mode 0 leaves through the interstitial ad
 * when one is loaded. Any other mode retries the server load when a network is connected, and
 * otherwise fills the activity's error layout with an offline message. All state it touches lives
 * in the activity's fields.
 */
package app.scraper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

public final class ServerFsClickListener implements View.OnClickListener {

    public final int mode;

    public final Server_Activity_FS activity;

    public ServerFsClickListener(Server_Activity_FS activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // show the interstitial ad if loaded, otherwise close
            case 0: {
                InterstitialAd interstitialAd = activity.interstitialAd;
                // With no loaded ad the activity finishes at once; when an ad is shown, this path
                // does not call finish().
                if (interstitialAd != null)
                    interstitialAd.show(activity);
                else
                    activity.finish();
                break;
            }
            // retry loading when a connection is available
            default: {
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo() returns null when there is no default network, and the
                // next line treats that as offline.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected) {
                    // The progress view is shown before loadServers starts and the error layout is
                    // hidden after it, so a retry replaces the error with progress.
                    activity.progressView.setVisibility(View.VISIBLE);
                    Server_Activity_FS.loadServers(activity);
                    activity.errorLayout.setVisibility(View.GONE);
                } else {
                    // The offline branch leaves the progress view as it was and shows a wifi-off
                    // icon with an Arabic no-connection message.
                    activity.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.errorLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
