/*
 * Handles clicks on the DS server screen, with kind choosing the action. Kind 0 shows the screen's
 * interstitial ad if one is set, and otherwise closes the screen. Any other kind checks
 * connectivity, then either starts a server reload behind the spinner or shows the no-connection
 * retry panel.
 */
package app.embed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Server_Activity_DS activity;

    public ButtonClickListener(Server_Activity_DS activity, int n) {
        kind = n;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // With no ad object the click closes the screen at once, so the user is never left
                // on a button that does nothing.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.finish();
                }
                break;

            default:
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network counts as offline, so isConnected is called only on a
                // non-null NetworkInfo.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

                // When online, the spinner shows and loadServers starts before the retry panel is
                // hidden.
                if (isConnected) {
                    activity.progressAnim.setVisibility(View.VISIBLE);
                    Server_Activity_DS.loadServers(activity);
                    activity.checkLayout.setVisibility(View.GONE);
                } else {
                    activity.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    // The message tells the user there is no internet connection and asks them to
                    // check it; the panel then stays up for another tap.
                    activity.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.checkLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
