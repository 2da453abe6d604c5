/*
 * Updates the server screen reached through a NetworkCallbackHandler's target, which must be a
 * Server_Activity_MO or each cast throws ClassCastException. Mode 1 shows the network token view
 * and wires a ServerActionListener with code 18 onto the network URL view. Every other mode shows
 * the back button, hides the token view and reloads the content.
 */
package app.listeners;

import com.lanrivex.see.Server_MO.Activity.Server_Activity_MO;

import net.ixleza.NetworkCallbackHandler;
import app.click.ServerActionListener;

public final class ShowPlayerTask implements Runnable {
    public final int mode;

    public final NetworkCallbackHandler handler;

    public ShowPlayerTask(NetworkCallbackHandler network, int i) {
        this.mode = i;
        this.handler = network;
    }

    @Override
    public final void run() {
        int i = this.mode;
        NetworkCallbackHandler network = this.handler;
        switch (i) {
            case 0:
                ((Server_Activity_MO) network.target).backButton.setVisibility(0);
                ((Server_Activity_MO) network.target).networkToken.setVisibility(8);
                Server_Activity_MO.loadContent((Server_Activity_MO) network.target);
                return;
            case 1:
                ((Server_Activity_MO) network.target).networkToken.setVisibility(0);
                ((Server_Activity_MO) network.target).networkUrl.setOnClickListener(new ServerActionListener(this, 18));
                return;
            // Same steps as case 0, so every mode other than 1 behaves the same way.
            default:
                ((Server_Activity_MO) network.target).backButton.setVisibility(0);
                ((Server_Activity_MO) network.target).networkToken.setVisibility(8);
                Server_Activity_MO.loadContent((Server_Activity_MO) network.target);
                return;
        }
    }
}
