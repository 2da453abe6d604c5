/*
 * Runs on behalf of a NetworkCallbackHandler whose target must be a Server_Activity_PM. Kinds 0
 * and 2 and above reload the servers. Kind 1 shows the DNS layout and wires its button to a
 * ServerActionListener built from this task.
 */
package app.listener;

import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

import net.ixleza.NetworkCallbackHandler;
import app.click.ServerActionListener;

public final class ServerAdsTask implements Runnable {
    public final int kind;
    public final NetworkCallbackHandler holder;

    public ServerAdsTask(NetworkCallbackHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        NetworkCallbackHandler holder = this.holder;
        switch (kind) {
            case 0:
                Server_Activity_PM.reloadServers((Server_Activity_PM) holder.target);
                return;
            case 1:
                ((Server_Activity_PM) holder.target).dnsLayout.setVisibility(0);
                ((Server_Activity_PM) holder.target).dnsButton.setOnClickListener(new ServerActionListener(this, 28));
                return;
            default:
                Server_Activity_PM.reloadServers((Server_Activity_PM) holder.target);
                return;
        }
    }
}
