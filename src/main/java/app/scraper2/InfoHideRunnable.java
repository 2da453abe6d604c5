/*
 * Runnable that hides (8) the loading view of the Info_Activity_HB held as the callback's target,
 * then calls the static displayDetails with it. The case 0 and default branches are identical, so
 * the type value does not change what runs. A target of any other class fails the cast with a
 * ClassCastException.
 */
package app.scraper2;

import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;

import app.scraper.SourceCallback;

public final class InfoHideRunnable implements Runnable {
    public final int type;
    public final SourceCallback callback;

    public InfoHideRunnable(SourceCallback sourceCallback, int i) {
        this.type = i;
        this.callback = sourceCallback;
    }

    @Override
    public final void run() {
        int i = this.type;
        SourceCallback sourceCallback = this.callback;
        switch (i) {
            case 0:
                ((Info_Activity_HB) sourceCallback.target).loadingView.setVisibility(8);
                Info_Activity_HB.displayDetails((Info_Activity_HB) sourceCallback.target);
                return;
            default:
                ((Info_Activity_HB) sourceCallback.target).loadingView.setVisibility(8);
                Info_Activity_HB.displayDetails((Info_Activity_HB) sourceCallback.target);
                return;
        }
    }
}
