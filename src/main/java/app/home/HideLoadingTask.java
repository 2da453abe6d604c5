/*
 * Runs on the UI thread after a failed fetch, posted by FetchCallback for action 0. Both action
 * codes hide the fragment's loading animation and then call HomeFragment.showRetryView, so the
 * code's value does not change the outcome.
 */
package app.home;

import android.view.View;

public final class HideLoadingTask implements Runnable {
    public final int action;
    public final FetchCallback callback;

    public HideLoadingTask(FetchCallback fetchCallback, int i) {
        this.action = i;
        this.callback = fetchCallback;
    }

    @Override
    public final void run() {
        int i = this.action;
        FetchCallback fetchCallback = this.callback;
        switch (i) {
            case 0:
                fetchCallback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryView(fetchCallback.fragment);
                return;
            default:
                fetchCallback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryView(fetchCallback.fragment);
                return;
        }
    }
}
