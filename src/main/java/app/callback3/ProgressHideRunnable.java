/*
 * A Runnable that hides the loading animation of the SearchDialogFragment its SourceCallback holds
 * as target; every mode does the same thing.
 */
package app.callback3;

import android.view.View;

import app.scraper.SourceCallback;

public final class ProgressHideRunnable implements Runnable {

    public final int mode;

    public final SourceCallback callback;

    public ProgressHideRunnable(SourceCallback sourceCallback, int mode) {
        this.mode = mode;
        this.callback = sourceCallback;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SourceCallback sourceCallback = this.callback;
        // The cast needs callback.target to be a SearchDialogFragment whose onCreateView has run,
        // since that is where loadingAnimation is assigned.
        switch (mode) {
            case 0:
                ((SearchDialogFragment) sourceCallback.target).loadingAnimation.setVisibility(View.GONE);
                break;
            default:
                ((SearchDialogFragment) sourceCallback.target).loadingAnimation.setVisibility(View.GONE);
                break;
        }
    }
}
