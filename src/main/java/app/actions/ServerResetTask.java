/*
 * Ends a server load for the Server_Activity_BN held in a SourceCallback by hiding its progress
 * view and then calling showServers on it. Both mode branches do the same work, so the mode value
 * does not change the result.
 */
package app.actions;

import android.view.View;

import app.scraper.SourceCallback;

import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;

public final class ServerResetTask implements Runnable {

    public final int mode;
    public final SourceCallback holder;

    public ServerResetTask(SourceCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SourceCallback holder = this.holder;

        switch (mode) {
            case 0: {
                ((Server_Activity_BN) holder.target).progressView.setVisibility(View.GONE);
                Server_Activity_BN.showServers((Server_Activity_BN) holder.target);
                break;
            }
            default: {
                ((Server_Activity_BN) holder.target).progressView.setVisibility(View.GONE);
                Server_Activity_BN.showServers((Server_Activity_BN) holder.target);
                break;
            }
        }
    }
}
