/*
 * Click handler for the episode screen: mode 0 closes the activity, while any other mode rechecks
 * connectivity and either reloads episodes or shows the offline error.
 */
package app.scraper2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB;

public final class EpisodeClickListener implements View.OnClickListener {

    public final Episeod_Activity_HB activity;
    public final int mode;

    public EpisodeClickListener(Episeod_Activity_HB activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // default is listed first, yet Java still sends mode 0 to its own case; every non-zero
            // mode, including the 1 set by ShowEpisodeRunnable, lands here.
            default:
                // retry loading episodes if a network is available
                Context context = activity;
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                boolean hasNetwork = netInfo != null && netInfo.isConnected();

                // When connected, episodes load again and the error layout is hidden after
                // loadEpisodes returns; when offline, the error layout is shown with the wifi-off
                // icon and message.
                if (hasNetwork) {
                    // ===== connected =====
                    activity.videoList.setVisibility(View.GONE);
                    activity.backButton.setVisibility(View.VISIBLE);

                    activity.loadEpisodes();

                    activity.errorLayout.setVisibility(View.GONE);
                } else {
                    // ===== offline =====
                    activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.errorLayout.setVisibility(View.VISIBLE);
                }
                break;

            case 0:
                activity.finish();
                break;
        }
    }
}
