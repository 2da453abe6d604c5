/*
 * Run on the UI thread for FetchListener errors in mode 0; it hides the loading animation and
 * shows the retry button, and both branches are identical, so the mode changes nothing.
 */
package app.callback2;

import android.view.View;

public final class HideProgressTask implements Runnable {
    public final int mode;
    public final FetchListener owner;

    public HideProgressTask(FetchListener owner, int mode){this.mode = mode;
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
