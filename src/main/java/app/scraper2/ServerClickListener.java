/*
 * Click handler for Server_Activity_HB whose behaviour depends on the type code: 0 closes the
 * activity, and any other value retries loading servers. The retry first checks the active
 * network. When online, it shows the progress bar, calls the static loadServers and hides the
 * error layout. When offline, it shows the error layout with a wifi-off icon and a fixed message
 * string.
 */
package app.scraper2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;

public final class ServerClickListener implements View.OnClickListener {
    public final int type;

    public final Server_Activity_HB activity;

    public ServerClickListener(Server_Activity_HB server_Activity_HB, int i) {
        this.type = i;

        this.activity = server_Activity_HB;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Server_Activity_HB server_Activity_HB = this.activity;
        switch (i) {
            case 0:
                // finish ends the activity; nothing else in it is reset here.
                server_Activity_HB.finish();
                return;
            default:
                server_Activity_HB.getClass();
                // A null NetworkInfo means no network is active, so connected stays false and the
                // offline branch runs.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) server_Activity_HB.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean connected = false;
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
                if (connected) {
                    // The progress bar is made visible (0) before loadServers is called, and the
                    // error layout is hidden (8) only after the call returns.
                    server_Activity_HB.progressBar.setVisibility(0);
                    Server_Activity_HB.loadServers(server_Activity_HB);
                    server_Activity_HB.errorLayout.setVisibility(8);
                    return;
                }
                server_Activity_HB.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                server_Activity_HB.errorText.setText("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a. \u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643.");
                server_Activity_HB.errorLayout.setVisibility(0);
                return;
        }
    }
}
