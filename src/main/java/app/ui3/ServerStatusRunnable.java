/*
 * Posted to the UI thread by ServerPageCallback in its mode 0 path. Mode 0 follows a transport
 * failure, mode 1 an unsuccessful response and mode 2 an exception while scanning the page. Every
 * mode calls showError with the callback's activity.
 */
package app.ui3;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

public final class ServerStatusRunnable implements Runnable {
    public final ServerPageCallback owner;
    public final int mode;

    public ServerStatusRunnable(final ServerPageCallback object, final int mode) {
        this.mode = mode;
        this.owner = object;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ServerPageCallback owner = this.owner;
        switch (mode) {
            // Mode 2 arrives here through the default branch.
            default:
                Server_Activity_MP.showError(owner.activity);
                break;
            case 1:
                Server_Activity_MP.showError(owner.activity);
                break;
            case 0:
                Server_Activity_MP.showError(owner.activity);
                break;
        }
    }
}
