/*
 * Runnable that hides the progress animation of the SearchDialogFragment held as its
 * ResultDispatcher's target; every mode does the same, so the chosen branch never changes the
 * outcome. The target has to be a SearchDialogFragment, or the cast fails.
 */
package app.ui;

import app.ads.ResultDispatcher;

public final class SearchProgressHider implements Runnable {
    public final int mode;
    public final ResultDispatcher owner;

    public SearchProgressHider(ResultDispatcher resultDispatcher, int i) {
        this.mode = i;
        this.owner = resultDispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ResultDispatcher resultDispatcher = this.owner;
        switch (i) {
            case 0:
                ((SearchDialogFragment) resultDispatcher.target).progressAnimation.setVisibility(8);
                return;
            default:
                ((SearchDialogFragment) resultDispatcher.target).progressAnimation.setVisibility(8);
                return;
        }
    }
}
