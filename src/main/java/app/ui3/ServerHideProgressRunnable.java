/*
 * Posted to the UI thread by ServerParseCallback.onError. It hides the activity's progress view
 * and then calls showError, taking the same steps for every mode. Because the progress view is
 * hidden first, the spinner never stays on screen while the error shows.
 */
package app.ui3;

import android.view.View;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

public final class ServerHideProgressRunnable implements Runnable {
    /**
     * The listener whose activity holds both the progress view and the error display.
     */
    public final ServerParseCallback owner;
    public final int mode;

    public ServerHideProgressRunnable(final ServerParseCallback owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ServerParseCallback owner = this.owner;
        switch (mode) {
            default:
                owner.activity.progressView.setVisibility(View.GONE);
                Server_Activity_MP.showError(owner.activity);
                break;
            case 0:
                owner.activity.progressView.setVisibility(View.GONE);
                Server_Activity_MP.showError(owner.activity);
                break;
        }
    }
}
