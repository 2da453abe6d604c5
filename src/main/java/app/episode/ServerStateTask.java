/*
 * Reacts to network events for Server_Activity_PO, reaching it through the
 * NetworkCallbackHandler's target. Kind 0 and any unlisted value start loadServers. Kind 1 shows
 * the retry button and gives dnsLayout an ActionClickListener of kind 2 bound to this task.
 */
package app.episode;

import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;

import net.ixleza.NetworkCallbackHandler;

public final class ServerStateTask implements Runnable {
    public final int kind;
    public final NetworkCallbackHandler callbackHandler;

    public ServerStateTask(NetworkCallbackHandler networkCallbackHandler, int i) {
        this.kind = i;
        this.callbackHandler = networkCallbackHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Server_Activity_PO.loadServers((Server_Activity_PO) this.callbackHandler.target);
                return;
            case 1:
                ((Server_Activity_PO) this.callbackHandler.target).retryButton.setVisibility(0);
                ((Server_Activity_PO) this.callbackHandler.target).dnsLayout.setOnClickListener(new ActionClickListener(this, 2));
                return;
            default:
                Server_Activity_PO.loadServers((Server_Activity_PO) this.callbackHandler.target);
                return;
        }
    }
}
