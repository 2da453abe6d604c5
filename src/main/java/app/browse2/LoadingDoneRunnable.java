package app.browse2;

/**
 * Both kinds hide the loading view and then call HomeFragment.showRetry, so the view is already
 * gone when that runs.
 */
public final class LoadingDoneRunnable implements Runnable {
    public final int kind;
    public final SourceCallback callback;

    public LoadingDoneRunnable(SourceCallback sourceCallback, int kind) {
        this.kind = kind;
        this.callback = sourceCallback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SourceCallback callback = this.callback;
        switch (i) {
            case 0:
                // 8 is View.GONE, so the view also gives up its layout space.
                callback.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(callback.fragment);
                return;
            default:
                callback.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(callback.fragment);
                return;
        }
    }
}
