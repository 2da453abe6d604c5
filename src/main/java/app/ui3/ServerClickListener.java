/*
 * Click handler for the server screen: mode 0 retries loading the server list, and any other mode
 * closes the activity. The retry first checks the active network. With a connection it shows the
 * progress view, calls loadServers and hides the error layout. Without one it fills the error
 * layout with a wifi-off icon and a fixed no-connection message, then shows it.
 */
package app.ui3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

public final class ServerClickListener implements View.OnClickListener {
    public final Server_Activity_MP activity;
    public final int mode;

    public ServerClickListener(final Server_Activity_MP activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final Server_Activity_MP activity = this.activity;
        switch (mode) {
            case 0:
                boolean isit = false;
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network counts as offline, so loadServers runs only when a network
                // exists and reports itself connected.
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    isit = true;
                }
                if (isit) {
                    // Progress becomes visible before the load starts, and the error layout is
                    // hidden only after loadServers has been called.
                    activity.progressView.setVisibility(View.VISIBLE);
                    Server_Activity_MP.loadServers(activity);
                    activity.errorLayout.setVisibility(View.GONE);
                } else {
                    //no inetconnection
                    activity.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.errorLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Every mode other than 0 just finishes the activity.
                activity.finish();
                break;
        }
    }
}
