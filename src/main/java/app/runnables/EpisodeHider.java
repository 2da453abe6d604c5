/*
 * Runnable that sets the loading view of the Episeod_Activity_SM held as the handler's target to
 * GONE and then shows that activity's episode list. Case 0 and the default branch are identical,
 * so the task id does not change the outcome.
 */
package app.runnables;

import android.view.View;

import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

import app.callback.VideoSourceHandler;

public final class EpisodeHider implements Runnable {
    public final int taskId;
    public final VideoSourceHandler holder;

    public EpisodeHider(VideoSourceHandler videoSourceHandler, int i) {
        this.taskId = i;
        this.holder = videoSourceHandler;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // The target must be an Episeod_Activity_SM, or this cast throws
                // ClassCastException before any view is changed.
                Episeod_Activity_SM episeod_Activity_SM = (Episeod_Activity_SM) this.holder.target;
                episeod_Activity_SM.loadingView.setVisibility(View.GONE);
                Episeod_Activity_SM.showEpisodeList(episeod_Activity_SM);
                return;
            default:
                Episeod_Activity_SM episeod_Activity_SM2 = (Episeod_Activity_SM) this.holder.target;
                episeod_Activity_SM2.loadingView.setVisibility(View.GONE);
                Episeod_Activity_SM.showEpisodeList(episeod_Activity_SM2);
                return;
        }
    }
}
