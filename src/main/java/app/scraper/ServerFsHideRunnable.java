/*
 * Hides the FS screen's progress view and then calls Server_Activity_FS.onServersLoaded for the
 * activity held by a ServerResponseCallback; both switch branches do the same, so every mode gives
 * this result.
 */
package app.scraper;

import android.view.View;

import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

public final class ServerFsHideRunnable implements Runnable {

    public final int mode;

    public final ServerResponseCallback holder;

    public ServerFsHideRunnable(ServerResponseCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The progress view is hidden before onServersLoaded runs.
                holder.activity.progressView.setVisibility(View.GONE);
                Server_Activity_FS.onServersLoaded(holder.activity);
                break;
            }
            default: {
                holder.activity.progressView.setVisibility(View.GONE);
                Server_Activity_FS.onServersLoaded(holder.activity);
                break;
            }
        }
    }
}
