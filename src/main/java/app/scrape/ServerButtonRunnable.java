/*
 * Acts on the activity held by a NetworkCallbackHandler, chosen by kind. Kind 1 shows dnsLayout
 * and wires dnsButton to a ServerActionListener that receives this runnable. Kind 0 and any other
 * kind start loading.
 */
package app.scrape;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.click.ServerActionListener;
import net.ixleza.NetworkCallbackHandler;

public final class ServerButtonRunnable implements Runnable {
    public final NetworkCallbackHandler holder;
    public final int kind;

    public ServerButtonRunnable(NetworkCallbackHandler handler, int kind) {
        this.kind = kind;
        this.holder = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        NetworkCallbackHandler handler = this.holder;
        Server_Activity_JO activity = (Server_Activity_JO) handler.target;
        switch (i) {
            case 0:
                Server_Activity_JO.startLoading(activity);
                return;
            case 1:
                // 0 is View.VISIBLE. The click listener is set each time this runs and replaces
                // any earlier one.
                activity.dnsLayout.setVisibility(0);
                ((Server_Activity_JO) handler.target).dnsButton.setOnClickListener(new ServerActionListener(this, 11));
                return;
            default:
                Server_Activity_JO.startLoading(activity);
                return;
        }
    }
}
