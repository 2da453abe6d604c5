/*
 * Handles taps on the server screen's error controls. Type 0 closes the activity. Any other type
 * retries loading if a network is connected and otherwise shows the offline error layout.
 */
package app.callbacks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

public final class NetworkRetryClickListener implements View.OnClickListener {
    public final int type;
    public final Server_Activity_BO activity;

    public NetworkRetryClickListener(Server_Activity_BO activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            default: {
                // Retry loading only when a network connection is available
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    // The loading view is made visible before loadServers starts, and the error
                    // layout is hidden after that call returns.
                    activity.loadingView.setVisibility(View.VISIBLE);
                    Server_Activity_BO.loadServers(activity);
                    activity.errorLayout.setVisibility(View.GONE);
                } else {
                    // With no active or connected network, the error image, text and layout are
                    // set again, so repeated taps keep the offline message shown.
                    activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.errorLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
