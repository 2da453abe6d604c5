/*
 * Hides the fragment's loading animation and shows the retry button on the UI thread. Both kind
 * branches run the same two calls, so the kind value does not change the result.
 */
package app.drama2;

import android.view.View;

public final class HideLoadingRunnable implements Runnable {

    public final int kind;
    public final FetchListener owner;

    public HideLoadingRunnable(FetchListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public void run() {
        switch (kind) { case 0:
            owner.fragment.loadingAnimation.setVisibility(View.GONE);
            HomeFragment.showRetryButton(owner.fragment);
            break;
            default:  owner.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryButton(owner.fragment);
                break;
        }
    }
}
