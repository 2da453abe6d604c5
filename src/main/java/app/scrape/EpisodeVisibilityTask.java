/*
 * Switches the episode screen away from its list: it shows the back button, scrolls the video list
 * to position 0, hides the list and hides checkLayout. The kind chooses a switch branch, but both
 * branches run the same four steps, so every kind gives the same result.
 */
package app.scrape;

import android.view.View;

import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;

public final class EpisodeVisibilityTask implements Runnable {
    public final int kind;
    public final Episeod_Activity_JO episodeActivity;

    public EpisodeVisibilityTask(Episeod_Activity_JO episodeActivity,int kind) {
        this.kind = kind;
        this.episodeActivity = episodeActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                episodeActivity.backButton.setVisibility(View.VISIBLE);
                episodeActivity.videoList.setVisibility(View.GONE);
                // Resetting to position 0 while hiding means the list starts from its first item
                // when it is shown again.
                episodeActivity.videoList.scrollToPosition(0);
                episodeActivity.checkLayout.setVisibility(View.GONE);
                return;
            default:
                episodeActivity.backButton.setVisibility(View.VISIBLE);
                episodeActivity.videoList.setVisibility(View.GONE);
                episodeActivity.videoList.scrollToPosition(0);
                episodeActivity.checkLayout.setVisibility(View.GONE);
                return;
        }
    }
}
