/*
 * Runnable that hides the owning fragment's loading animation and then shows its retry button, for
 * either kind. PageLoadCallback posts it on the UI thread from onError when its own kind is 2.
 */
package app.fragments;

import android.view.View;

public final class HideLoadingTask implements Runnable {
    public final int kind;
    public final PageLoadCallback owner;

    public HideLoadingTask(PageLoadCallback ownerRef, int kind) {
        this.kind = kind;
        this.owner = ownerRef;
    }

    @Override
    public final void run() {
        PageLoadCallback owner = this.owner;
        switch (kind) {
            case 0:
                owner.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryButton(this.owner.fragment);
                return;
            default:
                owner.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryButton(this.owner.fragment);
                return;
        }
    }
}
