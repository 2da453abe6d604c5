/*
 * Runnable that hands the Server_Activity_HB stored in the holder's owner field to onLoadFinished.
 * The mode is kept but does not change the outcome.
 */
package app.scraper2;

import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;

public final class ServerRefreshTask implements Runnable {
    public final int mode;
    public final ServerItemHolder holder;

    public ServerRefreshTask(ServerItemHolder serverItemHolder, int i11) {
        this.mode = i11;
        this.holder = serverItemHolder;
    }

    public final void run() {
        int i11 = this.mode;
        ServerItemHolder serverItemHolder = this.holder;
        switch (i11) {
            case 0:
                // owner must be a Server_Activity_HB, or the cast throws ClassCastException.
                Server_Activity_HB.onLoadFinished((Server_Activity_HB) serverItemHolder.owner);
                return;
            default:
                Server_Activity_HB.onLoadFinished((Server_Activity_HB) serverItemHolder.owner);
                return;
        }
    }
}
