package app.player;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

/**
 * A host of the RO server list failed (ServerCallback.onError3): on the UI thread the list is shown
 * as it stands (Server_Activity_RO.refreshServers), so the loader does not wait for that host.
 */
public final class ServerErrorRunnable implements Runnable {
    public final ServerCallback owner;
    public final int kind;

    public ServerErrorRunnable(ServerCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Server_Activity_RO.refreshServers(owner.activity);
    }
}
