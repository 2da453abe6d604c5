/*
 * A Runnable posted for a ServerCallback. Kind 1 hides the Server_Activity_FH progress view. Every
 * other kind rebuilds the server list, since kind 2, kind 3 and the default all make the same
 * call.
 */
package app.scrape3;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

public final class ServerLinkTask implements Runnable {

    public final int kind;
    public final ServerCallback owner;

    public ServerLinkTask(ServerCallback serverCallback, int i) {
        this.kind = i;
        this.owner = serverCallback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // 8 is View.GONE, so the view is hidden and takes no layout space.
                this.owner.activity.progressView.setVisibility(8);
                break;
            case 2:
                Server_Activity_FH server = this.owner.activity;
                server.updateServerList();
                break;
            case 3:
                Server_Activity_FH server2 = this.owner.activity;
                server2.updateServerList();
                break;
            default:
                Server_Activity_FH server3 = this.owner.activity;
                server3.updateServerList();
                break;
        }
    }
}
