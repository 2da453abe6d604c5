/*
 * Runnable that hides (8) the loading view of the Info_Activity_HB held as the dispatcher's
 * target, then passes that activity to the static displayDetails. Both type branches run the same
 * two steps, so the type code does not change the outcome. If the target is not an
 * Info_Activity_HB, the cast fails with a ClassCastException.
 */
package app.scraper2;

import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;

import app.ads.ResultDispatcher;

public final class InfoDismissRunnable implements Runnable {
    public final int type;
    public final ResultDispatcher dispatcher;

    public InfoDismissRunnable(ResultDispatcher resultDispatcher, int i) {
        this.type = i;
        this.dispatcher = resultDispatcher;
    }

    @Override
    public final void run() {
        int i = this.type;
        ResultDispatcher resultDispatcher = this.dispatcher;
        switch (i) {
            case 0:
                ((Info_Activity_HB) resultDispatcher.target).loadingView.setVisibility(8);
                Info_Activity_HB.displayDetails((Info_Activity_HB) resultDispatcher.target);
                return;
            default:
                ((Info_Activity_HB) resultDispatcher.target).loadingView.setVisibility(8);
                Info_Activity_HB.displayDetails((Info_Activity_HB) resultDispatcher.target);
                return;
        }
    }
}
