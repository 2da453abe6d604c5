/*
 * Handles clicks on the RO episode screen. Mode 0 closes the activity, and every other mode
 * retries loading the episodes when a network connection is active; without one, it shows an
 * offline icon and a fixed message in the home layout.
 */
package app.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO;

public final class EpisodeClickListener implements View.OnClickListener {
    public final Episeod_Activity_RO activity;
    public final int mode;

    public EpisodeClickListener(Episeod_Activity_RO activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                // Retry loading only when a network connection is available
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // A null NetworkInfo means there is no active network and takes the offline
                // branch. When connected, the progress bar is shown, loadEpisodes is started and
                // the homeLayout retry panel is hidden.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.loadEpisodes();
                    activity.homeLayout.setVisibility(View.GONE);
                } else {
                    // The offline branch swaps in the wifi-off icon and a fixed message, then
                    // makes the homeLayout panel visible so the user can tap again.
                    activity.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.retryText.setText("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a. \u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643.");
                    activity.homeLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
