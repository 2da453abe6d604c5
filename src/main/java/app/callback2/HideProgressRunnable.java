/*
 * Runs on the UI thread after a failed fetch reported through FetchListener, hiding the loading
 * animation and showing the retry button; both branches do the same work, so the mode does not
 * change the result.
 */
package app.callback2;

import android.view.View;

public final class HideProgressRunnable implements Runnable {
    public final int mode;
    public final FetchListener owner;

    public HideProgressRunnable(FetchListener owner, int mode){this.mode = mode;
        this.owner = owner;

    }

    @Override
    public void run() {

        switch (this.mode) {
            case 0 -> {
                owner.fragment.loadingAnimation.setVisibility(View.GONE);
                SeriesFragment.showRetryButton(owner.fragment);
            }
            default -> {
                owner.fragment.loadingAnimation.setVisibility(View.GONE);
                SeriesFragment.showRetryButton(owner.fragment);
            }
        }

    }
}
