/*
 * Runnable that hides the loading animation of the SearchDialogFragment held in a SourceCallback's
 * target field. Both switch branches do the same thing, so the mode value never changes the
 * outcome.
 */
package app.search;

import app.scraper.SourceCallback;

public final class HideProgressTask implements Runnable {
    public final int mode;
    public final SourceCallback target;
    public HideProgressTask(SourceCallback sourceCallback, int i) { this.mode = i; this.target = sourceCallback; }
    @Override public final void run() {
        switch (this.mode) {
            case 0: SearchDialogFragment dialogFragment = (SearchDialogFragment) this.target.target; dialogFragment.loadingAnimation.setVisibility(8); return;
            default: SearchDialogFragment dialogFragment2 = (SearchDialogFragment) this.target.target; dialogFragment2.loadingAnimation.setVisibility(8); return;
        }
    }

}
