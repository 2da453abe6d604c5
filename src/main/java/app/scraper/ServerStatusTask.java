/*
 * Posted by ServerResponseCallback outside mode 0 on failure: code 0 for a network error, 1 for a
 * failed status, 2 for an exception. Every code calls Server_Activity_FS.onLoadFailed with the
 * callback's activity.
 */
package app.scraper;

import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

public final class ServerStatusTask implements Runnable{
    public final int mode;
    public final ServerResponseCallback parent;

    public ServerStatusTask(ServerResponseCallback parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Server_Activity_FS.onLoadFailed(parent.activity);
                break;

            case 1:
                Server_Activity_FS.onLoadFailed(parent.activity);
                break;

            default:
                Server_Activity_FS.onLoadFailed(parent.activity);
                break;
        }
    }
}
