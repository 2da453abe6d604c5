package app.details;

import app.media.sources.DelayedTask;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;

/**
 * Posted by DelayedTask.onError when the config request of Info_Activity_FH fails: the screen's
 * error state is shown (showErrorLayout).
 */
public final class DetailsUiRunnable implements Runnable {
    public final DelayedTask task;
    public final int kind;

    public DetailsUiRunnable(DelayedTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Info_Activity_FH.showErrorLayout((Info_Activity_FH) this.task.target);
    }
}
