/*
 * Click handler for the episode screen. Index 0 closes the activity. Any other index checks the
 * active network through ConnectivityManager and then either reloads episodes or shows an offline
 * message.
 */
package app.runner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FO.Activity.Episeod_Activity_FO;

public final class EpisodeClickListener implements View.OnClickListener {
    public final int index;
    public final Episeod_Activity_FO activity;

    public EpisodeClickListener(Episeod_Activity_FO activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.finish();
                return;
            default:
                ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                // No active network counts as disconnected.
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                if (isConnected) {
                    // Content is hidden and the loading view shown before loadEpisodes runs; then
                    // the loaderUrl view, which the offline branch shows, is hidden.
                    activity.contentView.setVisibility(View.GONE);
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.loadEpisodes();
                    activity.loaderUrl.setVisibility(View.GONE);
                } else {
                    // Offline: sets a no-Wi-Fi icon and an Arabic no-connection message, and
                    // leaves the content and loading views as they were.
                    activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.loaderUrl.setVisibility(View.VISIBLE);
                }
        }
    }
}
