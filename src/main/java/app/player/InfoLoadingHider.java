/*
 * Hides the info screen's progress bar and reveals its content through
 * Info_Activity_RO.showContent, for the activity held in ResultDispatcher.holder. Both modes run
 * identical steps.
 */
package app.player;

import android.view.View;

import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;

import app.listeners.ResultDispatcher;

public final class InfoLoadingHider implements Runnable {
    public final ResultDispatcher holder;
    public final int mode;

    public InfoLoadingHider(ResultDispatcher holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((Info_Activity_RO) holder.holder).progressBar.setVisibility(View.GONE);
                Info_Activity_RO.showContent((Info_Activity_RO) holder.holder);
                break;
            default:
                ((Info_Activity_RO) holder.holder).progressBar.setVisibility(View.GONE);
                Info_Activity_RO.showContent((Info_Activity_RO) holder.holder);
                break;
        }
    }
}
