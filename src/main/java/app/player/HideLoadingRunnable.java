package app.player;

import android.view.View;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

/**
 * Shared runnable for callbacks that need to hide the loading view
 * and show retry on the UI thread.
 */
public final class HideLoadingRunnable implements Runnable {

    public final SourceFetchCallback owner;
    public final int mode;

    public HideLoadingRunnable(SourceFetchCallback owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Both cases run the same two steps, so the mode value does not change behaviour.
        // SourceFetchCallback.onError passes 1.
        switch (mode) {
            case 0:
                owner.activity.loadingView.setVisibility(View.GONE);
                Server_Activity_RO.showRetry(owner.activity);
                break;
            default:
                owner.activity.loadingView.setVisibility(View.GONE);
                Server_Activity_RO.showRetry(owner.activity);
                break;
        }
    }
}
