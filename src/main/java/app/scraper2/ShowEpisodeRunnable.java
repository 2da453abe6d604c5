/*
 * Switches the episode activity held as a LinkResolver's target into its error state: back button
 * hidden, error layout shown, and the action button wired to retry through EpisodeClickListener
 * mode 1.
 */
package app.scraper2;

import android.view.View;

import com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB;

import app.callback.LinkResolver;

public final class ShowEpisodeRunnable implements Runnable {

    public final LinkResolver owner;
    public final int mode;

    public ShowEpisodeRunnable(LinkResolver owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The cast happens before the switch, so every mode needs the target to be an
        // Episeod_Activity_HB.
        Episeod_Activity_HB activity = (Episeod_Activity_HB) owner.target;

        // Both modes, and any other value, apply identical changes.
        switch (mode) {
            case 0:
            default:
                // ===== case 0 =====
                activity.backButton.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.VISIBLE);

                activity.actionButton.setOnClickListener(
                        new EpisodeClickListener(activity, 1)
                );
                break;

            case 1:
                // ===== case 1 =====
                activity.backButton.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.VISIBLE);

                activity.actionButton.setOnClickListener(
                        new EpisodeClickListener(activity,1)
                );
                break;
        }
    }
}
