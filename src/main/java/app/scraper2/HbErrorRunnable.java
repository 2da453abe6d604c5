/*
 * Runnable that passes the Server_Activity_HB held in the handler's fourth field to
 * onLoadFinished. Mode 0 and every other mode take the same path, so the mode value never changes
 * the result.
 */
package app.scraper2;

import app.media.sources.ServerTaskHandler;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;

public final class HbErrorRunnable implements Runnable {
    public final int mode;
    public final ServerTaskHandler holder;

    public HbErrorRunnable(ServerTaskHandler serverTaskHandler, int i11) {
        this.mode = i11;
        this.holder = serverTaskHandler;
    }

    public final void run() {
        int i11 = this.mode;
        ServerTaskHandler serverTaskHandler = this.holder;
        switch (i11) {
            case 0:
                // The cast assumes fourth holds a Server_Activity_HB; any other object throws
                // ClassCastException before the finish step runs.
                Server_Activity_HB.onLoadFinished((Server_Activity_HB) serverTaskHandler.fourth);
                return;
            default:
                Server_Activity_HB.onLoadFinished((Server_Activity_HB) serverTaskHandler.fourth);
                return;
        }
    }
}
