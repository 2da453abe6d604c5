/*
 * Runnable that acts on the Server_Activity_BO held as the handler's target, choosing its action
 * by the mode fixed at construction. Mode 1 reveals the DNS layout and wires its button to a
 * ClickDispatcher, while mode 0 and every other value run the static onLoadFinished on that
 * activity.
 */
package app.callbacks;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import app.dialog.ClickDispatcher;
import net.ixleza.NetworkCallbackHandler;

public final class ActivityUiTask implements Runnable {
    public final int mode;
    public final NetworkCallbackHandler holder;

    public ActivityUiTask(NetworkCallbackHandler handler, int mode) {
        this.mode = mode;
        this.holder = handler;
    }

    @Override
    public final void run() {
        int i = this.mode;
        NetworkCallbackHandler server_Activity_BO = this.holder;
        // Any mode other than 1 falls through to the same load-finished call as mode 0.
        switch (i) {
            case 0:
                Server_Activity_BO.onLoadFinished((Server_Activity_BO) server_Activity_BO.target);
                return;
            case 1:
                // Show the DNS option and wire its button
                ((Server_Activity_BO) server_Activity_BO.target).dnsLayout.setVisibility(0);
                ((Server_Activity_BO) server_Activity_BO.target).dnsButton.setOnClickListener(new ClickDispatcher(this,13));
                return;
            default:
                Server_Activity_BO.onLoadFinished((Server_Activity_BO) server_Activity_BO.target);
                return;
        }
    }
}
