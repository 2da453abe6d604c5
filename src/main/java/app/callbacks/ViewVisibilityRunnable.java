/*
 * Runs on the Episeod_Activity_BO held in holder.fourth. Kind 0 hides progressBar1 and shows the
 * retry view, like DispatchRunnable kind 1; any other kind only makes emptyView visible.
 */
package app.callbacks;

import android.view.View;

import app.media.sources.ServerTaskHandler;

import com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO;

public final class ViewVisibilityRunnable implements Runnable {
    public final int kind;
    public final ServerTaskHandler holder;

    public ViewVisibilityRunnable(ServerTaskHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Episeod_Activity_BO) holder.fourth).progressBar1.setVisibility(View.GONE);
                Episeod_Activity_BO.showRetry((Episeod_Activity_BO) holder.fourth);
                return;
            default:
                ((Episeod_Activity_BO) holder.fourth).emptyView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
