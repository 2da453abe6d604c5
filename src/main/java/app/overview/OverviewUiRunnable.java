package app.overview;

import app.media.sources.DelayedTask;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;

/**
 * Posted by DelayedTask.onError when the config request of Info_Activity_FO fails: the screen's
 * error state is shown (showLoadError).
 */
public final class OverviewUiRunnable implements Runnable {
    public final DelayedTask task;
    public final int kind;

    public OverviewUiRunnable(DelayedTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Info_Activity_FO.showLoadError((Info_Activity_FO) this.task.target);
    }
}
