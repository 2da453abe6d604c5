/*
 * Runnable that takes the Episeod_Activity_SM stored as the dispatcher's target, sets its loading
 * view to GONE and calls showEpisodeList on it. Both switch branches run the same code, so every
 * task id leads to that one result.
 */
package app.runnables;

import android.view.View;

import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

import app.listeners.ResultDispatcher;

public final class EpisodeListHider implements Runnable {
    public final ResultDispatcher holder;
    public final int taskId;

    public EpisodeListHider(ResultDispatcher resultDispatcher, int i) {
        this.taskId = i;
        this.holder = resultDispatcher;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // A target of any other type fails this cast with ClassCastException, and the
                // loader stays as it was.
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
