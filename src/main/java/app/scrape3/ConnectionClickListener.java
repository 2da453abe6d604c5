/*
 * Handles two click actions on the server-link screen, chosen by mode. Mode 0 shows the activity's
 * interstitial ad when one is loaded and otherwise closes the activity. Any other mode re-checks
 * the active network. With no connection it shows the no-connection panel; with a connection it
 * shows the progress bar, starts link loading and hides that panel.
 */
package app.scrape3;

import android.content.Context;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

public final class ConnectionClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Server_Activity_FH activity;

    public ConnectionClickListener(Server_Activity_FH activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (mode) {
            case 0:
                // A null ad means none has loaded, so the click goes straight to finish().
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.finish();
                }
                return;
            default:
                android.net.ConnectivityManager connectivityManager = (android.net.ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // A null NetworkInfo, as when no network is active, counts as disconnected.
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                if (!isConnected) {
                    activity.noConnectionIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.noConnectionText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.noConnectionLayout.setVisibility(View.VISIBLE);
                } else {
                    // The progress bar is made visible before loadLinks is called, so it shows
                    // while the load runs.
                    activity.progressBar.setVisibility(View.VISIBLE);
                    Server_Activity_FH.loadLinks(activity);
                    activity.noConnectionLayout.setVisibility(View.GONE);
                }
                return;
        }
    }

}
