/*
 * Runs on the UI thread for a NetworkCallbackHandler whose target must be a Server_Activity_MP.
 * Mode 1 shows the DNS layout and wires its button to a ServerActionListener built from this
 * runnable. Every other mode, including 0, reloads the server list through loadServers.
 */
package app.ui3;

import android.view.View;

import app.click.ServerActionListener;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

import net.ixleza.NetworkCallbackHandler;

public final class ServerNetworkRunnable implements Runnable {
    public final NetworkCallbackHandler owner;
    public final int mode;

    public ServerNetworkRunnable(final NetworkCallbackHandler object, final int mode) {
        this.mode = mode;
        this.owner = object;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final NetworkCallbackHandler owner = this.owner;
        switch (mode) {
            default:
                // Modes other than 0 and 1 take the same reload path as mode 0.
                Server_Activity_MP.loadServers((Server_Activity_MP) owner.target);
                break;
            case 1:
                ((Server_Activity_MP) owner.target).dnsLayout.setVisibility(View.VISIBLE);
                ((Server_Activity_MP) owner.target).dnsButton.setOnClickListener(new ServerActionListener(this, 24));
                break;
            case 0:
                Server_Activity_MP.loadServers((Server_Activity_MP) owner.target);
                break;
        }
    }
}
