/*
 * Acts on the activity held as target by a NetworkCallbackHandler, chosen by mode. Mode 1 shows
 * the DNS panel and gives its button a ClickDispatcher built from this runnable with code 26.
 * Every other value, 0 included, starts link loading. Every branch casts the target, so it must be
 * a Server_Activity_FH.
 */
package app.scrape3;

import android.view.View;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import app.dialog.ClickDispatcher;
import net.ixleza.NetworkCallbackHandler;

public final class ServerActivityRunnable implements Runnable {
    public final int mode;
    public final NetworkCallbackHandler holder;

    public ServerActivityRunnable(NetworkCallbackHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Server_Activity_FH.loadLinks((Server_Activity_FH) holder.target);
                return;
            case 1:
                ((Server_Activity_FH) holder.target).dnsLayout.setVisibility(View.VISIBLE);
                ((Server_Activity_FH) holder.target).dnsButton.setOnClickListener(new ClickDispatcher(this, 26));
                return;
            default:
                Server_Activity_FH.loadLinks((Server_Activity_FH) holder.target);
                return;
        }
    }

}
