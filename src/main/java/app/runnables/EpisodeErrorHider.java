package app.runnables;

import android.view.View;

import androidx.appcompat.widget.s_2;

import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

/**
 * All three branches are identical: hide the loading view, then show the episode list.
 */
public final class EpisodeErrorHider implements Runnable {
    public final int taskId;
    public final s_2 holder;

    public EpisodeErrorHider(s_2 holder, int i) {
        this.taskId = i;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (taskId) {
            // The cast requires holder.G to hold an Episeod_Activity_SM, otherwise a
            // ClassCastException is thrown.
            case 0:
                ((Episeod_Activity_SM) holder.G).loadingView.setVisibility(View.GONE);
                Episeod_Activity_SM.showEpisodeList((Episeod_Activity_SM) holder.G);
                return;
            case 1:
                ((Episeod_Activity_SM) holder.G).loadingView.setVisibility(View.GONE);
                Episeod_Activity_SM.showEpisodeList((Episeod_Activity_SM) holder.G);
                return;
            default:
                ((Episeod_Activity_SM) holder.G).loadingView.setVisibility(View.GONE);
                Episeod_Activity_SM.showEpisodeList((Episeod_Activity_SM) holder.G);
                return;
        }
    }
}
