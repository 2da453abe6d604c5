/*
 * Ends the info screen's loading step by hiding the loading view of the dispatcher's target (8 is
 * View.GONE) and then calling showDetails on that same activity. Both branches do the same thing,
 * so mode does not change the result. The target must be an Info_Activity_SA, or the cast throws.
 */
package app.extractor2;

import app.ads.ResultDispatcher;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;

public final class HideProgressRunnable implements Runnable {
    public final int mode;
    public final ResultDispatcher holder;

    public HideProgressRunnable(ResultDispatcher resultDispatcher, int mode) {
        this.mode = mode;
        this.holder = resultDispatcher;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ResultDispatcher resultDispatcher = this.holder;
                ((Info_Activity_SA) resultDispatcher.target).loadingView.setVisibility(8);
                Info_Activity_SA.showDetails((Info_Activity_SA) resultDispatcher.target);
                return;
            default:
                ResultDispatcher resultDispatcher2 = this.holder;
                ((Info_Activity_SA) resultDispatcher2.target).loadingView.setVisibility(8);
                Info_Activity_SA.showDetails((Info_Activity_SA) resultDispatcher2.target);
                return;
        }
    }
}
