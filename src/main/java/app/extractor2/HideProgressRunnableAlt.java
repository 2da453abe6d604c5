/*
 * Does the same job as the other hide-progress runnable, but reads the activity from the holder
 * field of the listeners-package dispatcher. It hides that activity's loading view (8 is
 * View.GONE) and then calls showDetails on it. Every mode takes the same path. A holder that is
 * not an Info_Activity_SA makes the cast throw.
 */
package app.extractor2;

import app.listeners.ResultDispatcher;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;

public final class HideProgressRunnableAlt implements Runnable {
    public final int mode;
    public final ResultDispatcher holder;

    public HideProgressRunnableAlt(ResultDispatcher resultDispatcher, int mode) {
        this.mode = mode;
        this.holder = resultDispatcher;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ResultDispatcher resultDispatcher = this.holder;
                ((Info_Activity_SA) resultDispatcher.holder).loadingView.setVisibility(8);
                Info_Activity_SA.showDetails((Info_Activity_SA) resultDispatcher.holder);
                return;
            default:
                ResultDispatcher resultDispatcher2 = this.holder;
                ((Info_Activity_SA) resultDispatcher2.holder).loadingView.setVisibility(8);
                Info_Activity_SA.showDetails((Info_Activity_SA) resultDispatcher2.holder);
                return;
        }
    }
}
