/*
 * Handles taps on the episode screen, with a fixed mode chosen at construction deciding the
 * action: mode 0 closes the screen and any other mode runs a connectivity check before retrying. A
 * retry shows the loading view and reloads episodes. When offline, the offline icon and message
 * are shown instead.
 */
package app.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO;

public final class EpisodeNetworkClickListener implements View.OnClickListener {
    public final int mode;
    public final Episeod_Activity_SO activity;

    public EpisodeNetworkClickListener(Episeod_Activity_SO activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Episeod_Activity_SO activity = this.activity;
        // Only mode 0 is special. Any other value, not just 1, takes the retry path, so a new mode
        // number would silently become another retry button.
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                // Retry loading when online, otherwise show the offline notice
                ConnectivityManager connMgr = (ConnectivityManager)
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                // A null result from getActiveNetworkInfo means there is no active network at all,
                // and it is treated the same as a network that exists but is not connected.
                boolean isConnected = networkInfo != null && networkInfo.isConnected();

                // The userAgentText view is the one revealed with the offline notice, so hiding it
                // after starting a reload clears a notice left by an earlier failed attempt.
                if (isConnected) {
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.loadEpisodes();
                    activity.userAgentText.setVisibility(View.GONE);
                } else {
                    activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.messageText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.userAgentText.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
