package app.showinfo;

import app.media.sources.DelayedTask;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;

/**
 * Posted by DelayedTask.onError when the config request of Info_Activity_FS fails: the screen's
 * error state is shown (showErrorState).
 */
public final class ShowInfoRunnable implements Runnable {
    public final DelayedTask task;
    public final int kind;

    public ShowInfoRunnable(DelayedTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Info_Activity_FS.showErrorState((Info_Activity_FS) this.task.target);
    }
}
