/*
 * Runnable that picks a follow-up step for a Server_Activity_HB held in the handler's primary
 * field. Mode 1 queues a ServerSetupRunnable on that activity's UI thread. Every other mode calls
 * onLoadFinished with the activity.
 */
package app.scraper2;

import app.callback.ResponseHandler;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;

public final class EpisodeUiTask implements Runnable {
    public final int mode;
    public final ResponseHandler holder;

    public EpisodeUiTask(ResponseHandler responseHandler, int i11) {
        this.mode = i11;
        this.holder = responseHandler;
    }

    public final void run() {
        int i11 = this.mode;
        ResponseHandler responseHandler = this.holder;
        // Only mode 1 differs; 0 and any unknown value both end in onLoadFinished.
        switch (i11) {
            case 0:
                Server_Activity_HB.onLoadFinished((Server_Activity_HB) responseHandler.primary);
                return;
            case 1:
                Server_Activity_HB server_Activity_HB = (Server_Activity_HB) responseHandler.primary;
                int i12 = Server_Activity_HB.refreshLabel;
                server_Activity_HB.getClass();
                // Going through runOnUiThread puts the setup step on the main thread, whichever
                // thread calls run().
                server_Activity_HB.runOnUiThread(new ServerSetupRunnable(server_Activity_HB, 0));
                return;
            default:
                Server_Activity_HB.onLoadFinished((Server_Activity_HB) responseHandler.primary);
                return;
        }
    }
}
