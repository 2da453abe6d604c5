/*
 * Hides the PO info screen's loading view and then calls the static onLoadingFinished with that
 * activity; holder.target must be an Info_Activity_PO. Both switch branches run the same two
 * steps, so the action value does not change the outcome.
 */
package app.episode;

import android.view.View;

import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;

import app.ads.ResultDispatcher;

public final class HideLoadingRunnable implements Runnable {
    public final int action;
    public final ResultDispatcher holder;

    public HideLoadingRunnable(ResultDispatcher holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((Info_Activity_PO) (holder.target)).loadingView.setVisibility(View.GONE);
                Info_Activity_PO.onLoadingFinished(((Info_Activity_PO) (holder.target)));
                break;
            default:
                ((Info_Activity_PO) (holder.target)).loadingView.setVisibility(View.GONE);
                Info_Activity_PO.onLoadingFinished(((Info_Activity_PO) (holder.target)));
                break;
        }
    }
}
