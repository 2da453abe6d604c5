/*
 * Posted by LinkParseCallback when mode 1 fails: code 0 for a network error, 1 for a failed
 * status, 2 for an unparsable body or other exception. Every code calls
 * Server_Activity_FS.onLoadFailed with the parent's activity.
 */
package app.scraper;

import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

public final class ServerUpdateTask implements Runnable {

    public final int mode;
    public final LinkParseCallback parent;

    public ServerUpdateTask(LinkParseCallback parent, int mode) {
        this.mode = mode;

        this.parent = parent;
    }

    @Override
    public void run() {
        switch (mode){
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
