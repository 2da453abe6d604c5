package app.browse2;

public final class HideLoadingRunnable implements Runnable {

    public final int action;
    public final CatalogCallback callback;

    public HideLoadingRunnable(CatalogCallback catalogCallback, int action) {
        this.action = action;
        this.callback = catalogCallback;
    }

    @Override
    public final void run() {
        int action = this.action;
        CatalogCallback catalogCallback = this.callback;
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
