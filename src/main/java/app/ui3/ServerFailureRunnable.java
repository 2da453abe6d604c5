/*
 * Posted to the UI thread by the mode 0 branches of ServerLinkCallback, either after three retries
 * fail (mode 0) or when a list page's body can't be read (mode 1). Every mode calls showError with
 * the callback's activity.
 */
package app.ui3;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

public final class ServerFailureRunnable implements Runnable {
    /**
     * Only its activity field is read.
     */
    public final ServerLinkCallback owner;
    public final int mode;

    public ServerFailureRunnable(final ServerLinkCallback object, final int mode) {
        this.mode = mode;
        this.owner = object;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ServerLinkCallback owner = this.owner;
        switch (mode) {
            default:
                Server_Activity_MP.showError(owner.activity);
                break;
            case 0:
                Server_Activity_MP.showError(owner.activity);
                break;
        }
    }
}
