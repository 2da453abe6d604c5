/*
 * Runs on the UI thread to end a failed load: it hides the home fragment's progress animation and
 * then calls HomeFragment.showRetry.
 */
package app.detail;

import android.view.View;

public final class HideLoadingRunnable implements Runnable {
    public final int kind;
    public final FragmentDataListener listener;

    public HideLoadingRunnable(FragmentDataListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FragmentDataListener dataListener = this.listener;
        // Case 0, default and case 1 run the same two steps, so every kind value gives the same
        // result.
        switch (i) {
            case 0:
            default:
                dataListener.homeFragment.progressAnimation.setVisibility(View.GONE);
                HomeFragment.showRetry(dataListener.homeFragment);
                return;

            case 1:
                dataListener.homeFragment.progressAnimation.setVisibility(View.GONE);
                HomeFragment.showRetry(dataListener.homeFragment);
                return;

        }
    }
}
