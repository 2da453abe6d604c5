/*
 * A Runnable that ends the loading state of the owner's activity. It hides the progress view and
 * calls Server_Activity_SM.resetCheckLayout.
 */
package app.runnables;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

public final class LoadingHideRunnable implements Runnable {

    public final int kind;
    public final ServerCallback owner;

    public LoadingHideRunnable(ServerCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Both branches run the same steps, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.owner.activity.progressView.setVisibility(android.view.View.GONE);
                Server_Activity_SM.resetCheckLayout(this.owner.activity);
                break;
            default:
                this.owner.activity.progressView.setVisibility(android.view.View.GONE);
                Server_Activity_SM.resetCheckLayout(this.owner.activity);
                break;
        }
    }
}
