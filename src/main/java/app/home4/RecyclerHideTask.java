/*
 * Hides the loading animation of the SearchDialogFragment held in the SourceCallback's target
 * field; 8 is View.GONE, and both types do the same. The cast throws if target holds another type.
 */
package app.home4;

import app.scraper.SourceCallback;

public final class RecyclerHideTask implements Runnable {
    public final int type;
    public final SourceCallback callback;

    public RecyclerHideTask(SourceCallback sourceCallback, int n) {
        this.type = n;
        this.callback = sourceCallback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((SearchDialogFragment) this.callback.target).loadingAnimation.setVisibility(8);
                break;
            default:
                ((SearchDialogFragment) this.callback.target).loadingAnimation.setVisibility(8);
        }
    }
}
