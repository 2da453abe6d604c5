/*
 * Posted by ServerResponseCallback when its mode-0 request fails. Every mode calls
 * Server_Activity_FS.onLoadFailed with the callback's activity.
 */
package app.scraper;

import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

public final class ServerRefreshTask implements Runnable {

    public final ServerResponseCallback parent;
    /**
     * Code 0 comes from a network failure and code 1 from a failed status or read error; both are
     * handled the same way.
     */
    public final int mode;

    public ServerRefreshTask(ServerResponseCallback parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Server_Activity_FS.onLoadFailed(parent.activity);
                break;

            default:
                Server_Activity_FS.onLoadFailed(parent.activity);
                break;
        }
    }
}
