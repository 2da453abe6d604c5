/*
 * Hides progressView on the SourceCallback's target, then calls Server_Activity_FO.showServers on
 * it; both branches do the same. The target must be a Server_Activity_FO or the cast throws
 * ClassCastException, and the view change must run on the main thread.
 */
package app.runner;

import android.view.View;

import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;

import app.scraper.SourceCallback;

public final class ServerHideRunnable implements Runnable {
    public final int index;
    public final SourceCallback manager;

    public ServerHideRunnable(SourceCallback manager, int index) {
        this.index = index;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                ((Server_Activity_FO) manager.target).progressView.setVisibility(View.GONE);
                Server_Activity_FO.showServers((Server_Activity_FO) manager.target);
                return;
            default:
                ((Server_Activity_FO) manager.target).progressView.setVisibility(View.GONE);
                Server_Activity_FO.showServers((Server_Activity_FO) manager.target);
        }
    }
}
