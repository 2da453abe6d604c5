/*
 * Hides the loader on the Info_Activity_BO held by a DelayedTask, then passes it to showDetails.
 * The hiding comes first, and kind does not change what happens.
 */
package app.callbacks;

import android.view.View;

import app.media.sources.DelayedTask;
import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;

public final class InfoHideTask implements Runnable {
    public final int kind;
    public final DelayedTask target;

    public InfoHideTask(DelayedTask delayedTask, int i) {
        this.kind = i;
        this.target = delayedTask;
    }

    @Override
    public final void run() {
        Info_Activity_BO activity = (Info_Activity_BO) this.target.target;
        activity.loaderUrl.setVisibility(View.GONE);
        Info_Activity_BO.showDetails((Info_Activity_BO) this.target.target);
    }
}
