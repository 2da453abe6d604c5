/*
 * Runnable that hides the episode screen's loading view and then has Episeod_Activity_SM show its
 * episode list, using the activity held in the holder's screen field. The task id picks a switch
 * branch, but every branch does the same two steps, so any id gives the same result.
 */
package app.runnables;

import android.view.View;

import androidx.appcompat.widget.EpisodeScreenHolder;

import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

public final class EpisodeErrorHider implements Runnable {
    public final int taskId;
    /**
     * The screen is read when run() executes, not when the task is built, so whatever the holder
     * holds at that moment is what gets updated.
     */
    public final EpisodeScreenHolder holder;

    public EpisodeErrorHider(EpisodeScreenHolder holder, int i) {
        this.taskId = i;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (taskId) {
            // The cast requires holder.screen to hold an Episeod_Activity_SM, otherwise a
            // ClassCastException is thrown.
            case 0:
                ((Episeod_Activity_SM) holder.screen).loadingView.setVisibility(View.GONE);
                Episeod_Activity_SM.showEpisodeList((Episeod_Activity_SM) holder.screen);
                return;
            case 1:
                ((Episeod_Activity_SM) holder.screen).loadingView.setVisibility(View.GONE);
                Episeod_Activity_SM.showEpisodeList((Episeod_Activity_SM) holder.screen);
                return;
            default:
                ((Episeod_Activity_SM) holder.screen).loadingView.setVisibility(View.GONE);
                Episeod_Activity_SM.showEpisodeList((Episeod_Activity_SM) holder.screen);
                return;
        }
    }
}
