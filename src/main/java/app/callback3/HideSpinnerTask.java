/*
 * Main-thread step after a failed load. It hides the loading animation (8 is View.GONE) and then
 * shows HomeFragment's error-with-retry view. Every kind runs the same two steps.
 */
package app.callback3;

public final class HideSpinnerTask implements Runnable {
    public final int kind;
    public final ResultHandler owner;

    public HideSpinnerTask(ResultHandler statusUpdateHandler, int i) {
        this.kind = i;
        this.owner = statusUpdateHandler;
    }

    @Override
    public final void run() {
        // ResultHandler.onError posts this task with kind 1 for its non-zero kinds, so that call
        // reaches the default branch.
        switch (this.kind) {
            case 0:
                this.owner.fragment.loadingAnimation.setVisibility(8);
                HomeFragment.showErrorWithRetry(this.owner.fragment);
                return;
            default:
                this.owner.fragment.loadingAnimation.setVisibility(8);
                HomeFragment.showErrorWithRetry(this.owner.fragment);
                return;
        }
    }
}
