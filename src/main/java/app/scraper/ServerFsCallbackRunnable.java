/*
 * Runs one of two actions on the FS server screen held by a NetworkCallbackHandler, chosen by
 * mode. Mode 1 reveals the offline view and wires its retry button, and mode 0 and every other
 * mode reload the server list.
 */
package app.scraper;

import android.view.View;

import app.click.ServerActionListener;

import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

import net.ixleza.NetworkCallbackHandler;

public final class ServerFsCallbackRunnable implements Runnable {

    public final int mode;

    public final NetworkCallbackHandler holder;

    public ServerFsCallbackRunnable(NetworkCallbackHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // holder.target must be a Server_Activity_FS in every mode, since each branch casts it.
        switch (mode) {
            case 0: {
                Server_Activity_FS.loadServers((Server_Activity_FS) holder.target);
                break;
            }
            // show the offline view with its retry button
            case 1: {
                ((Server_Activity_FS) holder.target).offlineView.setVisibility(View.VISIBLE);
                ((Server_Activity_FS) holder.target).offlineRetryButton.setOnClickListener(new ServerActionListener(this, 3));
                break;
            }
            default: {
                Server_Activity_FS.loadServers((Server_Activity_FS) holder.target);
                break;
            }
        }
    }
}
