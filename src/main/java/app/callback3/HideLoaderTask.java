/*
 * Main-thread step after a failed load. It hides the fragment's loading animation (8 is
 * View.GONE), then asks HomeFragment to show its error-with-retry view. Both switch branches run
 * the same two steps.
 */
package app.callback3;

public final class HideLoaderTask implements Runnable {
    public final int kind;
    public final ResultHandler owner;

    public HideLoaderTask(ResultHandler statusUpdateHandler, int kind) {
        this.kind = kind;
        this.owner = statusUpdateHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.fragment.loadingAnimation.setVisibility(8);
                // ResultHandler.onError posts this task with kind 1, so the default branch is the
                // one taken from there.
                HomeFragment.showErrorWithRetry(this.owner.fragment);
                return;
            default:
                this.owner.fragment.loadingAnimation.setVisibility(8);
                HomeFragment.showErrorWithRetry(this.owner.fragment);
                return;
        }
    }
}
