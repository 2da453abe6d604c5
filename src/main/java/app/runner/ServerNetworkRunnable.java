/*
 * Runnable run for a NetworkCallbackHandler whose target must be a Server_Activity_FO. Index 1
 * shows the DNS layout and wires its button. Index 0 and any other index load servers for the
 * target.
 */
package app.runner;

import android.view.View;

import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;

import app.home.ActionClickListener;

import net.ixleza.NetworkCallbackHandler;

public final class ServerNetworkRunnable implements Runnable {
    public final int index;
    public final NetworkCallbackHandler holder;

    public ServerNetworkRunnable(NetworkCallbackHandler holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                Server_Activity_FO.loadServers((Server_Activity_FO) holder.target);
                return;
            case 1:
                ((Server_Activity_FO) holder.target).dnsLayout.setVisibility(View.VISIBLE);
                ((Server_Activity_FO) holder.target).dnsButton.setOnClickListener(new ActionClickListener(this, 1));
                return;
            default:
                Server_Activity_FO.loadServers((Server_Activity_FO) holder.target);
        }
    }
}
