/*
 * Handles a click on the offline screen of Server_Activity_BN. Mode 0 closes the activity. Any
 * other mode checks the active network: if it is connected, it shows the progress view and reloads
 * the servers; if not, it shows the offline layout with a no-connection icon and message.
 */
package app.actions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;

public final class NetworkRetryListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 finishes the activity, and every other value runs the
     * connectivity check.
     */
    public final int mode;
    public final Server_Activity_BN activity;

    public NetworkRetryListener(Server_Activity_BN activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Server_Activity_BN activity = this.activity;

        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                boolean isConnected = false;
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, so the null check
                // must come before isConnected, and null counts as offline.
                isConnected = networkInfo != null && networkInfo.isConnected();

                // Update the UI based on connection status
                if (isConnected) {
                    // Connection is available, reload the servers
                    activity.progressView.setVisibility(View.VISIBLE);
                    Server_Activity_BN.loadServers(activity);
                    activity.offlineLayout.setVisibility(View.GONE);
                } else {
                    // No connection, update UI accordingly
                    activity.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    // The layout is made visible only after its icon and text are set, so it does
                    // not appear with the previous content.
                    activity.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.offlineLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
