/*
 * Runs on behalf of a NetworkCallbackHandler and casts its target to the server-list activity.
 * Mode 0 and any unlisted mode reload the server list. Mode 1 shows the DNS layout and wires its
 * button to an ActionClickListener bound to this task. The cast throws ClassCastException if
 * target holds another type.
 */
package app.extractor2;

import android.view.View;

import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import app.episode.ActionClickListener;
import net.ixleza.NetworkCallbackHandler;

public final class ActivityUiTask implements Runnable {
    public final int mode;
    public final NetworkCallbackHandler owner;

    public ActivityUiTask(NetworkCallbackHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                Server_Activity_SA.loadServerList((Server_Activity_SA) owner.target);
                break;
            case 1:
                ((Server_Activity_SA) owner.target).dnsLayout.setVisibility(View.VISIBLE);
                ((Server_Activity_SA) owner.target).dnsButton.setOnClickListener(new ActionClickListener(this, 10));
                break;
            default:
                Server_Activity_SA.loadServerList((Server_Activity_SA) owner.target);
                break;
        }

    }
}
