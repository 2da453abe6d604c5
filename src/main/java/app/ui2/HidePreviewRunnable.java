/*
 * Hides the progress animation of the SearchDialogFragment held in a DelayedTask's target field
 * when run. Mode 0 and every other mode do exactly the same thing. The target must be a
 * SearchDialogFragment, or the cast throws ClassCastException.
 */
package app.ui2;

import android.view.View;

import app.media.sources.DelayedTask;

public final class HidePreviewRunnable implements Runnable {
    public final int mode;
    public final DelayedTask target;

    public HidePreviewRunnable(DelayedTask target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void run() {
        int mode = this.mode;
        DelayedTask target = this.target;

        switch (mode) {
            case 0:
                SearchDialogFragment fragment = (SearchDialogFragment) target.target;
                fragment.progressAnimation.setVisibility(View.GONE);
                break;
            default:
                SearchDialogFragment fragment1 = (SearchDialogFragment) target.target;
                fragment1.progressAnimation.setVisibility(View.GONE);
                break;
        }


    }
}
