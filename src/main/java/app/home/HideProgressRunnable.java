/*
 * Hides the loading animation of the SearchDialogFragment held by a TaggedCallback; every mode
 * sets it to View.GONE (8), so the mode never changes the result.
 */
package app.home;

import app.runnables.TaggedCallback;

public final class HideProgressRunnable implements Runnable {
    public final int mode;
    public final TaggedCallback owner;

    public HideProgressRunnable(TaggedCallback taggedCallback, int i) {
        this.mode = i;
        this.owner = taggedCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        TaggedCallback taggedCallback = this.owner;
        switch (i) {
            case 0:
                ((SearchDialogFragment) taggedCallback.target).loadingAnimation.setVisibility(8);
                return;
            default:
                ((SearchDialogFragment) taggedCallback.target).loadingAnimation.setVisibility(8);
                return;
        }
    }
}
