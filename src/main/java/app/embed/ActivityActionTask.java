/*
 * Runnable that acts on the Server_Activity_DS held as the target of a NetworkCallbackHandler. Its
 * mode picks the action: reload the server list, or show the DNS panel and attach a click listener
 * to its button.
 */
package app.embed;

import android.view.View;

import app.dialog.ClickDispatcher;

import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

import net.ixleza.NetworkCallbackHandler;

public final class ActivityActionTask implements Runnable {

    public final int mode;
    public final NetworkCallbackHandler holder;

    public ActivityActionTask(NetworkCallbackHandler networkCallbackHandler, int i) {
        this.mode = i;
        this.holder = networkCallbackHandler;
    }

    @Override
    public void run()
    {
        // Only mode 1 touches the DNS panel. Mode 0 and every other value reload the servers
        // through the same static loader.
        switch (this.mode) {
            case 0:
                Server_Activity_DS.loadServers((Server_Activity_DS) holder.target);
                break;

            case 1:
                ((Server_Activity_DS) holder.target).dnsLayout.setVisibility(View.VISIBLE);
                ((Server_Activity_DS)holder.target).dnsButton.setOnClickListener(new ClickDispatcher(this,21));
                break;

            default:
                Server_Activity_DS.loadServers((Server_Activity_DS) holder.target);
                break;

        }
    }
}
