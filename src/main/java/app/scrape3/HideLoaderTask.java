/*
 * Runnable that hides the progress bar of the Info_Activity_FH held in task.target and then calls
 * Info_Activity_FH.showContent on it; both mode branches do the same thing. It touches views, so
 * it must run on the UI thread. task.target must be an Info_Activity_FH, or the cast throws.
 */
package app.scrape3;

import android.view.View;

import app.media.sources.DelayedTask;

import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;

public final class HideLoaderTask implements Runnable {

    public final DelayedTask task;
    public final int mode;

    public HideLoaderTask(DelayedTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((Info_Activity_FH) task.target).progressBar.setVisibility(View.GONE);
                Info_Activity_FH.showContent(((Info_Activity_FH) task.target));
                break;
            default:
                ((Info_Activity_FH) task.target).progressBar.setVisibility(View.GONE);
                Info_Activity_FH.showContent(((Info_Activity_FH) task.target));
                break;

        }

    }
}
