/*
 * Runnable that acts on the Server_Activity_HB in the network handler's target. Mode 1 reveals the
 * DNS layout and wires its button. Every other mode passes the activity to handleNetworkResult.
 */
package app.scraper2;

import android.view.View;

import app.click.ServerActionListener;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;
import net.ixleza.NetworkCallbackHandler;

public final class ServerViewTask implements Runnable {
    public final int mode;
    public final NetworkCallbackHandler holder;

    public ServerViewTask(NetworkCallbackHandler handler, int mode) { this.mode = mode; holder = handler; }

    @Override
    public final void run() {
        int i = mode;
        NetworkCallbackHandler h = holder;
        switch (i) {
            case 0: Server_Activity_HB.handleNetworkResult((Server_Activity_HB) h.target); break;
            // Touches views directly, so this branch must run on the main thread.
            case 1: Server_Activity_HB activity = (Server_Activity_HB) h.target;
                    activity.dnsLayout.setVisibility(View.VISIBLE);
                    // The listener gets this task, not the activity, so it reaches the activity
                    // through holder.target.
                    activity.dnsButton.setOnClickListener(new ServerActionListener(this, 7));
                break;
            default: Server_Activity_HB.handleNetworkResult((Server_Activity_HB) h.target); break;
        }
    }
}
