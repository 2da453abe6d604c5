/*
 * Posted to the UI thread by ServerPageCallback outside mode 0, after a transport failure (mode 0)
 * or an unreadable body (mode 1). Both modes call showError with the callback's activity.
 */
package app.ui3;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

public final class ServerRetryRunnable implements Runnable {
    /**
     * Only its activity field is read.
     */
    public final ServerPageCallback owner;
    public final int mode;

    public ServerRetryRunnable(final ServerPageCallback object, final int mode) {
        this.mode = mode;
        this.owner = object;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ServerPageCallback owner = this.owner;
        switch (mode) {
            case 0:
                Server_Activity_MP.showError(owner.activity);
                break;
            default:
                Server_Activity_MP.showError(owner.activity);
                break;
        }
    }
}
