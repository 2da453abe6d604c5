/*
 * Runs one of two UI actions on the Server_Activity_CM held in owner.target, chosen by kind: kind
 * 1 shows the DNS layout and wires its button, while kind 0 and every other value reload the
 * server config.
 */
package ads;

import net.ixleza.NetworkCallbackHandler;

import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import app.dialog.ClickDispatcher;

public final class ActivityTask implements Runnable {
    public final NetworkCallbackHandler owner;
    public final int kind;

    public ActivityTask(NetworkCallbackHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Server_Activity_CM.loadServerConfig((Server_Activity_CM) this.owner.target);
                return;
            case 1:
                Server_Activity_CM activity = (Server_Activity_CM) this.owner.target;
                // 0 is View.VISIBLE, and the layout is shown before its button gets a
                // ClickDispatcher built with this task and code 18.
                activity.dnsLayout.setVisibility(0);

                activity.dnsButton.setOnClickListener(new ClickDispatcher(this, 18));
                return;
            default:
                Server_Activity_CM.loadServerConfig((Server_Activity_CM) this.owner.target);
                return;
        }
    }
}
