/*
 * Hides adsUrl on the SourceCallback's target, then calls Info_Activity_FO.showDetails on it; both
 * branches do the same. The target must be an Info_Activity_FO or the cast throws
 * ClassCastException, and the view change must run on the main thread.
 */
package app.runner;

import android.view.View;

import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;

import app.scraper.SourceCallback;

public final class InfoHideRunnable implements Runnable {
    public final int index;
    public final SourceCallback manager;

    public InfoHideRunnable(SourceCallback manager, int index) {
        this.index = index;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                ((Info_Activity_FO) manager.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_FO.showDetails((Info_Activity_FO) manager.target);
                return;
            default:
                ((Info_Activity_FO) manager.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_FO.showDetails((Info_Activity_FO) manager.target);
        }
    }
}
