/*
 * Click handler for the server screen, with two behaviours chosen by mode. Mode 0 closes the
 * activity. Any other mode checks for a connected active network: if one is found it reloads the
 * content and hides the offline layout; if not, it shows the offline layout with a no-connection
 * icon and message.
 */
package app.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.Server_Activity_MO;

public final class NetworkRetryClickListener implements View.OnClickListener {
    public final int mode;

    public final Server_Activity_MO activity;

    public NetworkRetryClickListener(Server_Activity_MO activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Server_Activity_MO activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                activity.getClass();
                // getActiveNetworkInfo returns null when no network is active, which is why the
                // null check comes before isConnected.
                NetworkInfo networkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean connected = false;
                if (networkInfo != null && networkInfo.isConnected()) {
                    connected = true;
                }
                // The back button is shown again here because the error paths hide it.
                if (connected) {
                    activity.backButton.setVisibility(0);
                    Server_Activity_MO.loadContent(activity);
                    activity.offlineLayout.setVisibility(8);
                    return;
                }
                // On the offline path the icon and message are set before the layout is shown, so
                // it never appears with stale content.
                activity.statusIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                activity.statusText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                activity.offlineLayout.setVisibility(0);
        }
    }
}
