/*
 * Runnable that hides the loading animation of the SearchDialogFragment stored as the
 * DelayedTask's target. Both mode branches do the same thing, and the cast fails if the target is
 * any other type.
 */
package app.click;

import android.view.View;

import app.media.sources.DelayedTask;

public final class AnimationHideTask implements Runnable {
    public final int mode;
    public final DelayedTask fragment;

    public AnimationHideTask(DelayedTask fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((SearchDialogFragment) this.fragment.target).loadingAnimation.setVisibility(View.GONE);
                return;
            default:
                ((SearchDialogFragment) this.fragment.target).loadingAnimation.setVisibility(View.GONE);
                return;
        }
    }
}
