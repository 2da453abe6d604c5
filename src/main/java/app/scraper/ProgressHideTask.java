/*
 * Hides the progress view of the Info_Activity_FS held in holder.target, then calls
 * Info_Activity_FS.onLoadFinished on it. Mode 0 and every other mode take the same two steps.
 */
package app.scraper;

import android.view.View;

import app.media.sources.DelayedTask;

import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;

public final class ProgressHideTask implements Runnable {

    public final int mode;
    public final DelayedTask holder;

    public ProgressHideTask(DelayedTask holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                ((Info_Activity_FS) holder.target).progressView.setVisibility(View.GONE);
                Info_Activity_FS.onLoadFinished((Info_Activity_FS) holder.target);
                break;

           default:
                ((Info_Activity_FS) holder.target).progressView.setVisibility(View.GONE);
                Info_Activity_FS.onLoadFinished((Info_Activity_FS) holder.target);
                break;
        }
    }
}
