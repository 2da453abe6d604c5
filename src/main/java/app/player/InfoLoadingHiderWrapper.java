/*
 * Hides the info screen's progress bar and calls Info_Activity_RO.showContent, reaching the
 * activity through the target field of app.ads.ResultDispatcher. Both modes take the same steps.
 */
package app.player;

import android.view.View;

import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;

import app.ads.ResultDispatcher;

public final class InfoLoadingHiderWrapper implements Runnable {
    public final ResultDispatcher holder;
    public final int mode;

    public InfoLoadingHiderWrapper(ResultDispatcher holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((Info_Activity_RO) holder.target).progressBar.setVisibility(View.GONE);
                Info_Activity_RO.showContent((Info_Activity_RO) holder.target);
                break;
            default:
                ((Info_Activity_RO) holder.target).progressBar.setVisibility(View.GONE);
                Info_Activity_RO.showContent((Info_Activity_RO) holder.target);
                break;
        }
    }
}
