/*
 * Sets the loading animation of a SearchDialogFragment to GONE when run, in either mode. The
 * ResultDispatcher's target is cast to SearchDialogFragment, so any other target throws
 * ClassCastException, and since it changes a view it must run on the UI thread.
 */
package app.home2;

import android.view.View;

import app.ads.ResultDispatcher;

public final class HideIndicatorRunnable implements Runnable {
    public final int mode ;
    public final ResultDispatcher holder;

    public HideIndicatorRunnable(ResultDispatcher resultDispatcher, int i) {
        this.mode = i;
        this.holder = resultDispatcher;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((SearchDialogFragment) holder.target).loadingAnimation.setVisibility(View.GONE);
                return;
            default:
                ((SearchDialogFragment) holder.target).loadingAnimation.setVisibility(View.GONE);
        }
    }
}
