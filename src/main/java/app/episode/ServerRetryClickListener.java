/*
 * Handles two buttons on Server_Activity_PO: kind 0 retries loading and any other kind closes the
 * activity. The retry checks the active network; if connected, it shows the progress view, calls
 * loadServers and hides the error layout. Otherwise it fills the error layout with a wifi-off icon
 * and a fixed Arabic message and keeps it visible.
 */
package app.episode;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;

public final class ServerRetryClickListener implements View.OnClickListener {
    public final int kind;
    public final Server_Activity_PO activity;

    public ServerRetryClickListener(Server_Activity_PO serverActivity, int i) {
        this.kind = i;
        this.activity = serverActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays false when getActiveNetworkInfo returns null, so no active network counts as
        // offline.
        boolean connected = false;
        switch (this.kind) {
            case 0:
                Server_Activity_PO retryActivity = this.activity;
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) retryActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
                if (connected) {
                    // The progress view is shown before loadServers is called, and the error
                    // layout is hidden after it.
                    retryActivity.progressView.setVisibility(0);
                    Server_Activity_PO.loadServers(retryActivity);
                    retryActivity.errorLayout.setVisibility(8);
                    return;
                }
                retryActivity.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                retryActivity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                retryActivity.errorLayout.setVisibility(0);
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
