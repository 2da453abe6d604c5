/*
 * Handles taps on the episode screen, with the action fixed by the kind given at construction.
 * Kind 0 closes the activity. Any other kind retries loading after checking for a network
 * connection. With a connection, it hides the video list, shows the back button, calls
 * activity.loadData with activity.dataUrl and hides the error layout. Without one, it shows a
 * wifi-off icon and a no-connection message in the error layout.
 */
package app.scrape;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;

public final class EpisodeClickListener implements View.OnClickListener {
    public final int kind;
    public final Episeod_Activity_JO activity;

    public EpisodeClickListener(Episeod_Activity_JO activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                boolean updateEpisode;
                // The connectivity service is looked up at tap time, so the check uses the network
                // state at the moment of the click.
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // Both cases count as offline: a null active network (no network at all) and a
                // network that exists but is not connected.
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    updateEpisode = true;
                } else {
                    updateEpisode = false;
                }
                if (updateEpisode) {
                    activity.videoList.setVisibility(View.GONE);
                    activity.backButton.setVisibility(View.VISIBLE);
                    activity.loadData(activity.dataUrl);
                    activity.errorLayout.setVisibility(View.GONE);
                } else {
                    activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.networkMessage.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.errorLayout.setVisibility(View.VISIBLE);
                }
        }
    }
}
