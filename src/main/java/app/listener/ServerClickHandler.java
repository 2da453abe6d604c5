/*
 * Click handler for two controls of a Server_Activity_PM. Kind 0 shows the loaded interstitial if
 * there is one, and otherwise finishes the activity at once. Any other kind is the retry action:
 * it checks the active network and then either shows the offline state or restarts loading.
 */
package app.listener;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

public final class ServerClickHandler implements View.OnClickListener {
    public final int kind;
    public final Server_Activity_PM activity;

    public ServerClickHandler(Server_Activity_PM activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Server_Activity_PM activity = this.activity;
        switch (kind) {
            case 0:
                InterstitialAd interstitialAd = activity.interstitialAd;
                if (interstitialAd != null) {
                    // When the ad is shown, this method does not finish the activity.
                    interstitialAd.show(activity);
                } else {
                    activity.finish();
                }
                return;
            default:
                activity.getClass();
                // getActiveNetworkInfo returns null when there is no default network, and that
                // case is treated like a disconnected one.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    // Offline state: a wifi-off image, a note saying there is no internet
                    // connection, and the retry layout made visible.
                    activity.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.retryNote.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.retryLayout.setVisibility(0);
                    return;
                } else {
                    // The progress view is shown before reloadServers, and the retry layout is
                    // hidden after it.
                    activity.progressView.setVisibility(0);
                    Server_Activity_PM.reloadServers(activity);
                    activity.retryLayout.setVisibility(8);
                    return;
                }
        }
    }
}
