/*
 * Runnable that hides the loadingAnimation view of the SearchDialogFragment held as the
 * ResultDispatcher's target, so it belongs on the UI thread. Both switch branches do the same, so
 * actionCode does not change the result.
 */
package app.fragments;

import android.view.View;

import app.ads.ResultDispatcher;

public final class HideProgressTask implements Runnable {
    public final int actionCode;
    public final ResultDispatcher target;

    public HideProgressTask(ResultDispatcher dispatcherInstance, int taskID) {
        this.actionCode = taskID;
        this.target = dispatcherInstance;
    }

    @Override
    public final void run() {
        int i = actionCode;
        ResultDispatcher resultDispatcher = this.target;
        switch (i) {
            case 0 -> ((SearchDialogFragment) resultDispatcher.target).loadingAnimation.setVisibility(View.GONE);
            default -> ((SearchDialogFragment) resultDispatcher.target).loadingAnimation
                    .setVisibility(View.GONE);
        }
    }
}
