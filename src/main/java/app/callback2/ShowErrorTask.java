/*
 * Reports a failure from ResponseCallback on the UI thread: it prints the exception message, hides
 * the loading animation and shows the retry button. Both branches are identical, so the mode
 * passed in changes nothing.
 */
package app.callback2;

import android.view.View;

public final class ShowErrorTask implements Runnable {
    public final int mode;
    public final ResponseCallback owner;
    public final Exception error;

    public ShowErrorTask(ResponseCallback owner, Exception error, int mode){this.mode = mode;
        this.owner = owner;
        this.error = error;

    }

    @Override
    public void run() {

        switch (this.mode) {
            case 0 -> {
                System.out.println(error.getMessage());
                owner.fragment.loadingAnimation.setVisibility(View.GONE);
                SeriesFragment.showRetryButton(owner.fragment);
            }
            default -> {
                System.out.println(error.getMessage());
                owner.fragment.loadingAnimation.setVisibility(View.GONE);
                SeriesFragment.showRetryButton(owner.fragment);
            }
        }

    }
}
