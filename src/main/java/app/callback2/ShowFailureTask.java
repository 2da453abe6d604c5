/*
 * Reports a CatalogCallback failure on the UI thread by printing the exception message, hiding the
 * loading animation and showing the retry button. CatalogCallback passes mode 0 for a JSON parse
 * error and mode 1 for other errors, yet both branches do the same work.
 */
package app.callback2;

import android.view.View;

public final class ShowFailureTask implements Runnable {
    public final int mode;
    public final CatalogCallback callback;
    public final Exception error;

    public ShowFailureTask(CatalogCallback callback, Exception error, int mode){this.mode = mode;
        this.callback = callback;
        this.error = error;

    }

    @Override
    public void run() {

        switch (this.mode) {
            case 0 -> {
                System.out.println(error.getMessage());
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                SeriesFragment.showRetryButton(callback.fragment);
            }
            default -> {
                System.out.println(error.getMessage());
                callback.fragment.loadingAnimation.setVisibility(View.GONE);
                SeriesFragment.showRetryButton(callback.fragment);
            }
        }

    }
}
