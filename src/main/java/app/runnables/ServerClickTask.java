/*
 * Runnable for the server screen held as the handler's target. Id 1 reveals the DNS layout and
 * wires its button to an ActionClickListener with code 14, while id 0 and every other id reload
 * the server list.
 */
package app.runnables;

import android.view.View;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.episode.ActionClickListener;
import net.ixleza.NetworkCallbackHandler;

public final class ServerClickTask implements Runnable {
    public final NetworkCallbackHandler holder;
    public final int taskId;

    public ServerClickTask(NetworkCallbackHandler networkCallbackHandler, int i) {
        this.taskId = i;
        this.holder = networkCallbackHandler;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Server_Activity_SM.loadServerList((Server_Activity_SM) this.holder.target);
                return;
            case 1:
                ((Server_Activity_SM) this.holder.target).dnsLayout.setVisibility(View.VISIBLE);
                ((Server_Activity_SM) this.holder.target).dnsButton.setOnClickListener(new ActionClickListener(this, 14));
                return;
            default:
                Server_Activity_SM.loadServerList((Server_Activity_SM) this.holder.target);
                return;
        }
    }
}
