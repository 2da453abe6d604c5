/*
 * Posted by LinkParseCallback when mode 0 fails, with the cause in its mode: 0 for a network
 * error, 1 for a failed status, 2 for a read or other error. Every mode calls
 * Server_Activity_FS.onLoadFailed with the parent's activity.
 */
package app.scraper;

import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

public final class ServerRetryTask implements Runnable {

    public final LinkParseCallback parent;
    public final int mode;

    public ServerRetryTask(LinkParseCallback parent, int mode) {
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
