/*
 * Handles a click on the FS episode screen in one of two ways set by mode: closing the activity,
 * or retrying the load. A retry first checks the active network. With no connection it shows the
 * error layout with a no-internet icon and message, and loads nothing. With a connection it hides
 * the list, shows the loading view and chooses a loader from substrings of the activity's link.
 */
package app.scraper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.home4.ScreenLoadTask;
import app.data.EpisodeInfo;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;

public final class EpisodeClickHandler implements View.OnClickListener {

    public final Episeod_Activity_FS activity;
    // 0 = close the screen, anything else = retry loading.
    public final int mode;

    public EpisodeClickHandler(Episeod_Activity_FS activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Episeod_Activity_FS activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                // getActiveNetworkInfo returns null when no network is active, and the next check
                // treats that the same as a disconnected network.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    activity.recyclerView.setVisibility(8);
                    activity.loadingView.setVisibility(0);
                    String link = activity.link;
                    // The movie test comes first, so a link holding both "movies" and "seasons"
                    // takes the movie path. A null link skips both tests and falls through to
                    // loadEpisodes.
                    if (link != null && (link.contains("movies") || link.contains("hindi"))) {
                        // A movie has a single entry instead of an episode list.
                        activity.episodes.add(new EpisodeInfo("الفيلم", link, activity.image, activity.title, link, activity.prefKey, activity.title));
                        activity.runOnUiThread(new ScreenLoadTask(this, 15));
                    } else if (link != null && link.contains("seasons")) {
                        activity.loadSeasons();
                    } else {
                        activity.loadEpisodes();
                    }
                    // The error layout is hidden right after the load is started, whichever of the
                    // three loaders ran.
                    activity.errorLayout.setVisibility(8);
                    return;
                }
                activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                activity.errorLayout.setVisibility(0);
                return;
        }
    }
}
