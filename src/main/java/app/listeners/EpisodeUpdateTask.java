/*
 * Updates the episode screen's empty-state text after a load. Any nonzero code shows it
 * unconditionally. Code 0 shows it only when episodeItems is empty, and also hides the season
 * spinner.
 */
package app.listeners;

import app.scraper2.ResponseHandler;

import com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO;

public final class EpisodeUpdateTask implements Runnable {
    public final ResponseHandler holder;
    public final int action;

    public EpisodeUpdateTask(ResponseHandler holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (action != 0) {
            ((Episeod_Activity_MO) holder.owner).notEpsText.setVisibility(0);
        } else {
            // The list is read when this task runs, so the text matches the list at that moment.
            if (((Episeod_Activity_MO) holder.owner).episodeItems.isEmpty()) {
                ((Episeod_Activity_MO) holder.owner).notEpsText.setVisibility(0);
            } else {
                ((Episeod_Activity_MO) holder.owner).notEpsText.setVisibility(8);
            }
            ((Episeod_Activity_MO) holder.owner).seasonSpinner.setVisibility(8);
        }
    }
}
