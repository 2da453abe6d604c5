/*
 * A UI-thread runnable that hides the home fragment's progress animation and then calls
 * HomeFragment.showRetry.
 */
package app.detail;

import android.view.View;

public final class HideLoadingTask implements Runnable {
    public final int kind;
    public final FragmentDataListener listener;

    public HideLoadingTask(FragmentDataListener listener, int i) {
        this.kind = i;
        this.listener = listener;

    }

    @Override
    public final void run() {
        // Both branches run the same steps, so kind does not change the outcome;
        // FragmentDataListener builds this with kind 1.
        if (this.kind != 0) {
            FragmentDataListener dataListener = this.listener;
            dataListener.homeFragment.progressAnimation.setVisibility(View.GONE);
            HomeFragment.showRetry(dataListener.homeFragment);
            return;
        }
        FragmentDataListener dataListener2 = this.listener;
        dataListener2.homeFragment.progressAnimation.setVisibility(View.GONE);
        HomeFragment.showRetry(dataListener2.homeFragment);
    }
}
