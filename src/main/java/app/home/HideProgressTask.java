/*
 * UI-thread task that FetchCallback posts for errors whose action code is not 0. Both of its
 * branches do the same work as HideLoadingTask: they hide loadingAnimation and then show the retry
 * view.
 */
package app.home;

import android.view.View;

public final class HideProgressTask implements Runnable {
    public final int action;
    public final FetchCallback callback;

    public HideProgressTask(FetchCallback fetchCallback, int i) {
        this.action = i;
        this.callback = fetchCallback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryView(this.callback.fragment);
                return;
            default:
                this.callback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryView(this.callback.fragment);
                return;
        }
    }
}
