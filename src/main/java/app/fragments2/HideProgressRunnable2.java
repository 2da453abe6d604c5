/*
 * Hides the loading animation of the SearchDialogFragment that a DelayedTask holds as its target,
 * as a Runnable that can be posted to the views' thread.
 */
package app.fragments2;

import android.view.View;

import app.media.sources.DelayedTask;

public final class HideProgressRunnable2 implements Runnable {

    public final DelayedTask owner;
    public final int mode;

    public HideProgressRunnable2(DelayedTask owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Mode 1 and every other value, 0 included, take the same path; the cast throws
        // ClassCastException if the target is not a SearchDialogFragment.
        switch (this.mode) {
            case 1:
                SearchDialogFragment step1 =
                        (SearchDialogFragment) this.owner.target;
                step1.loadingAnimation.setVisibility(View.GONE);
                break;

            case 0:
            default:
                SearchDialogFragment step2 =
                        (SearchDialogFragment) this.owner.target;
                step2.loadingAnimation.setVisibility(View.GONE);
                break;
        }
    }
}
