/*
 * Handles taps on the episode screen. Code 0 closes the activity, and any other code retries
 * loading episodes after a connectivity check.
 */
package app.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO;

public final class EpisodeClickListener implements View.OnClickListener {
    public final Episeod_Activity_MO activity;
    public final int action;

    public EpisodeClickListener(Episeod_Activity_MO episeodActivityMo, int i) {
        this.action = i;
        this.activity = episeodActivityMo;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            Episeod_Activity_MO episeodActivityMo = this.activity;
            // getActiveNetworkInfo returns null when there is no network, so null is checked
            // before isConnected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) episeodActivityMo.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // The progress animation is shown before loadEpisodes starts, and homeLayout is
                // hidden after it.
                episeodActivityMo.progressAnimation.setVisibility(0);
                episeodActivityMo.loadEpisodes();
                episeodActivityMo.homeLayout.setVisibility(8);
                return;
            }
            // When offline, a wifi-off icon and a no-connection message are set and homeLayout is
            // shown; nothing is loaded.
            episeodActivityMo.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
            episeodActivityMo.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
            episeodActivityMo.homeLayout.setVisibility(0);
            return;
        }
        this.activity.finish();
    }
}
