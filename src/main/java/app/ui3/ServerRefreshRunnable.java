/*
 * Shows the server screen's error on the UI thread on behalf of a scraper ResponseHandler. Every
 * mode calls showError, and the handler's owner field must be a Server_Activity_MP or the cast
 * throws ClassCastException.
 */
package app.ui3;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

import app.scraper2.ResponseHandler;

public final class ServerRefreshRunnable implements Runnable {
    /**
     * Its owner field supplies the activity, read when the runnable runs.
     */
    public final ResponseHandler owner;
    public final int mode;

    public ServerRefreshRunnable(final ResponseHandler object, final int mode) {
        this.mode = mode;
        this.owner = object;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ResponseHandler owner = this.owner;
        switch (mode) {
            default:
                Server_Activity_MP.showError((Server_Activity_MP) owner.owner);
                break;
            case 0:
                Server_Activity_MP.showError((Server_Activity_MP) owner.owner);
                break;
        }
    }
}
