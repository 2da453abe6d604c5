/*
 * Click handler for Server_Activity_SM whose action depends on kind. With 0 it closes the
 * activity. Any other value retries loading the server list when a network is connected, or shows
 * an offline notice when none is.
 */
package app.runnables;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Server_Activity_SM activity;

    public ActivityClickListener(Server_Activity_SM activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                break;
            default:
                // A null active network means there is no network at all.
                NetworkInfo activeInfo = ((ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean connected = activeInfo != null && activeInfo.isConnected();
                if (connected) {
                    // Shows progress, starts loading the list, then hides the retry layout.
                    this.activity.progressView.setVisibility(View.VISIBLE);
                    Server_Activity_SM.loadServerList(this.activity);
                    this.activity.checkLayout.setVisibility(View.GONE);
                } else {
                    // With no connection, the retry layout shows a no-Wi-Fi icon and an Arabic
                    // no-connection message.
                    this.activity.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    this.activity.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    this.activity.checkLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
