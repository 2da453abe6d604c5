/*
 * Posted to the UI thread by ServerLinkCallback, either after the retries for a request run out
 * (mode 0) or when a successful response's body can't be read (mode 1). Both modes call showError
 * with the callback's activity, so the error is always shown on the main thread.
 */
package app.ui3;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

public final class ServerErrorRunnable implements Runnable {
    /**
     * The callback whose activity field receives the error.
     */
    public final ServerLinkCallback owner;
    public final int mode;

    public ServerErrorRunnable(final ServerLinkCallback object, final int mode) {
        this.mode = mode;
        this.owner = object;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ServerLinkCallback owner = this.owner;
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
