/*
 * Hides the owning HomeFragment's loading animation (8 is View.GONE) and shows its offline state,
 * the same for every type. HomeCallbackHandler.onError posts it on the main thread with type 1
 * when its own type is not 0.
 */
package app.home4;

public final class RetryButtonAltTask implements Runnable {
    public final int type;
    public final HomeCallbackHandler handler;

    public RetryButtonAltTask(HomeCallbackHandler handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int mode = this.type;
        HomeCallbackHandler callbackHandler = this.handler;
        switch(mode) {
            case 0:
                callbackHandler.owner.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineState(callbackHandler.owner);
                break;
            default:
                callbackHandler.owner.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineState(callbackHandler.owner);
        }

    }
}
