/*
 * Serves both the back button and the retry button with one listener, chosen by a mode fixed at
 * construction. Mode 0 shows the activity's interstitial ad when one is loaded and otherwise
 * finishes the activity. Any other mode checks connectivity and then either reloads the servers or
 * shows the offline error.
 */
package app.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

/**
 * Click listener for player back button and retry button.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 selects retry, so 1 and 7 behave the same.
     */
    public final int mode; // 0 = back button, otherwise retry button
    public final Server_Activity_RO activity;

    public ActionClickListener(Server_Activity_RO activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: // back button: show the interstitial ad if loaded, else finish
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.finish();
                }
                break;
            default: // retry button
                Server_Activity_RO act = activity;
                ConnectivityManager cm = (ConnectivityManager)
                        act.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // A null active network and a network that is present but not connected both lead
                // to the offline branch.
                boolean isConnected = (netInfo != null && netInfo.isConnected());

                if (isConnected) {
                    // The loading view is made visible before loadServers is called and the error
                    // layout is hidden after it, so a retry starts with the loader showing.
                    act.loadingView.setVisibility(View.VISIBLE);
                    Server_Activity_RO.loadServers(act);
                    act.errorLayout.setVisibility(View.GONE);
                } else {
                    act.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    act.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    act.errorLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
