/*
 * Failure step for CatalogLoader: prints the exception message, hides the fragment's spinner and
 * calls HomeFragment.showRetry. Both action codes do the same, as case 1 of ActionRunnable does.
 */
package app.browse2;

public final class ErrorLogRunnable implements Runnable {

    public final int action;
    public final CatalogLoader loader;
    public final Exception error;

    /**
     * error must be non-null, because run() calls getMessage on it in every branch.
     */
    public ErrorLogRunnable(CatalogLoader catalogLoader, Exception error, int action) {
        this.action = action;
        this.loader = catalogLoader;
        this.error = error;
    }

    @Override
    public final void run() {
        int action = this.action;
        CatalogLoader catalogLoader = this.loader;
        Exception error = this.error;
        switch (action) {
            case 0:
                System.out.println(error.getMessage());
                catalogLoader.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(catalogLoader.fragment);
                return;
            default:
                System.out.println(error.getMessage());
                catalogLoader.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(catalogLoader.fragment);
                return;
        }
    }
}
