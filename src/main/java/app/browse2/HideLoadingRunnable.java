/*
 * Failure step for SourceCallback: hides the home fragment's spinner (8 is View.GONE) and calls
 * HomeFragment.showRetry. Both action codes behave the same, and no error detail is carried or
 * printed.
 */
package app.browse2;

public final class HideLoadingRunnable implements Runnable {

    public final int action;
    public final SourceCallback callback;

    public HideLoadingRunnable(SourceCallback catalogCallback, int action) {
        this.action = action;
        this.callback = catalogCallback;
    }

    @Override
    public final void run() {
        int action = this.action;
        SourceCallback catalogCallback = this.callback;
        switch (action) {
            case 0:
                catalogCallback.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(catalogCallback.fragment);
                return;
            default:
                catalogCallback.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(catalogCallback.fragment);
                return;
        }
    }
}
