/*
 * Calls Server_Activity_FS.onServersLoaded for the activity held by a LinkParseCallback. Mode 0
 * and every other mode take the same path, and unlike ServerFsHideRunnable it leaves the progress
 * view untouched.
 */
package app.scraper;

import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

public final class ServerFsRefreshRunnable implements Runnable {

    public final int mode;

    public final LinkParseCallback holder;

    public ServerFsRefreshRunnable(LinkParseCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Server_Activity_FS.onServersLoaded(holder.activity);
                break;
            }
            default: {
                Server_Activity_FS.onServersLoaded(holder.activity);
                break;
            }
        }
    }
}
