/*
 * A Runnable that acts on the Server_Activity_RO held as a NetworkCallbackHandler's target. Mode 1
 * shows the DNS layout and hooks its button; mode 0 and any other value run the connection-lost
 * handling. Each branch casts the target, so a target of another type throws ClassCastException.
 */
package app.player;

import android.view.View;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import net.ixleza.NetworkCallbackHandler;
import app.episode.ActionClickListener;

public final class ButtonSetupTask implements Runnable {
    public final int mode;

    public final NetworkCallbackHandler holder;

    public ButtonSetupTask(NetworkCallbackHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Server_Activity_RO.onConnectionLost((Server_Activity_RO) holder.target);
                break;
            case 1:
                Server_Activity_RO activity = (Server_Activity_RO) holder.target;
                activity.dnsLayout.setVisibility(View.VISIBLE);
                // The listener gets this task and mode 5, so a click can reach the holder, and
                // through it the activity.
                activity.dnsButton.setOnClickListener(new ActionClickListener(this, 5));
                break;
            default:
                Server_Activity_RO.onConnectionLost((Server_Activity_RO) holder.target);
                break;
        }
    }
}
