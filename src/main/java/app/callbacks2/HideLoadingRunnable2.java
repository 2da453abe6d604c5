/*
 * Runnable that hides the loading animation of the ListFragment held as a ResultDispatcher's
 * target; 8 is View.GONE, and every kind does the same thing.
 */
package app.callbacks2;

import app.ads.ResultDispatcher;

public final class HideLoadingRunnable2 implements Runnable {
    public final ResultDispatcher dispatcher;
    public final int kind;

    public HideLoadingRunnable2(ResultDispatcher dispatcher, int i) {
        this.kind = i;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ResultDispatcher resultDispatcher = this.dispatcher;
        switch (i) {
            case 0:
                ((ListFragment) resultDispatcher.target).loadingAnimation.setVisibility(8);
                return;
            default:
                ((ListFragment) resultDispatcher.target).loadingAnimation.setVisibility(8);
                return;
        }
    }
}
