/*
 * Follow-up work for a NetworkCallbackHandler whose target is a Server_Activity_BN. Kind 1 shows
 * the retry button and makes the DNS layout clickable through ClickDispatcher kind 9. Kind 0 and
 * every other kind reload the server list.
 */
package app.actions;

import app.dialog.ClickDispatcher;
import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;

import net.ixleza.NetworkCallbackHandler;

public final class ServerCallbackTask implements Runnable {
    public final NetworkCallbackHandler holder;
    public final int kind;

    public ServerCallbackTask(NetworkCallbackHandler networkCallbackHandler, int i) {
        this.kind = i;
        this.holder = networkCallbackHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // target is cast without a check, so the handler must have been built around a
                // Server_Activity_BN or this throws ClassCastException.
                Server_Activity_BN.loadServers((Server_Activity_BN) this.holder.target);
                return;
            case 1:
                ((Server_Activity_BN) this.holder.target).retryButton.setVisibility(0);
                ((Server_Activity_BN) this.holder.target).dnsLayout.setOnClickListener(new ClickDispatcher(this, 9));
                return;
            default:
                Server_Activity_BN.loadServers((Server_Activity_BN) this.holder.target);
                return;
        }
    }
}
