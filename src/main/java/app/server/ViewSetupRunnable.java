/*
 * Runs UI steps for a NetworkCallbackHandler whose target is cast to Server_Activity_ZO. Mode 1
 * shows dnsLayout and wires dnsButton to ActionClickListener mode 29, and modes 0 and any other
 * value call continueLoading.
 */
package app.server;

import android.view.View;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import app.episode.ActionClickListener;

import net.ixleza.NetworkCallbackHandler;

public final class ViewSetupRunnable implements Runnable {

    public final int mode;
    public final NetworkCallbackHandler host;

    public ViewSetupRunnable(NetworkCallbackHandler host, int mode ) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch ( mode ) {
            case 0: {
                Server_Activity_ZO.continueLoading((Server_Activity_ZO) host.target);
                break;
            }

            case 1: {
                ( (Server_Activity_ZO) host.target ).dnsLayout.setVisibility( View.VISIBLE );
                ( (Server_Activity_ZO) host.target ).dnsButton.setOnClickListener( new ActionClickListener( this, 29 ) );
                break;
            }

            default: {
                Server_Activity_ZO.continueLoading((Server_Activity_ZO) host.target);
                break;
            }
        }
    }
}
