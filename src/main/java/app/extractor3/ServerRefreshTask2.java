/*
 * Runnable that ServerFetchCallback posts to the UI thread. Whatever its mode value, it calls
 * Server_Activity_SV.showLinkPanel on the callback's activity.
 */
package app.extractor3;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

public final class ServerRefreshTask2 implements Runnable {
    public final ServerFetchCallback owner;
    public final int mode;

    public ServerRefreshTask2(ServerFetchCallback owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode != 0) {
            Server_Activity_SV.showLinkPanel(owner.activity);
        } else {
            Server_Activity_SV.showLinkPanel(owner.activity);
        }
    }
}
