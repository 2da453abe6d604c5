/*
 * Handles taps on the episode screen, with behavior chosen by the kind given at construction: kind
 * 0 closes the activity, and any other kind retries loading. The retry path checks the active
 * network first. When connected, it swaps the list for the loading view and starts loadEpisodes;
 * when offline, it shows the error layout with an offline icon and message.
 */
package app.embed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_DS.Activity.Episeod_Activity_DS;

public final class EpisodeClickListener implements View.OnClickListener {

    public final int kind;
    public final Episeod_Activity_DS activity;

    public EpisodeClickListener(Episeod_Activity_DS windowInfo, int kind) {
        this.kind = kind;
        this.activity = windowInfo;
    }

    @Override
    public final void onClick(View v) {
        // Every kind other than 0 falls to the retry branch. EpisodeLoadRunnable wires the retry
        // button with kind 1 for this reason.
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                // reload only when a network connection is available
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    activity.videoList.setVisibility(View.GONE);
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.loadEpisodes();
                    activity.errorLayout.setVisibility(View.GONE);
                } else {
                    activity.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.errorLayout.setVisibility(View.VISIBLE);
                }
        }
    }
}
