/*
 * Posted to the UI thread by ServerParseCallback after a transport failure (mode 0) or an
 * unreadable body (mode 1). Every mode calls showError with the callback's activity.
 */
package app.ui3;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

public final class ServerParseRunnable implements Runnable {
    /**
     * Only its activity field is used.
     */
    public final ServerParseCallback owner;
    public final int mode;

    public ServerParseRunnable(final ServerParseCallback object, final int mode) {
        this.mode = mode;
        this.owner = object;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ServerParseCallback owner = this.owner;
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
