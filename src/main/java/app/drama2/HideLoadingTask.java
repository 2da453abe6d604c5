/*
 * Runs on the UI thread after a FetchListener error, hiding the loading animation and showing the
 * retry button. The two kind branches are identical, so any kind value behaves the same.
 */
package app.drama2;

import android.view.View;

public final class HideLoadingTask implements Runnable {

    public final int kind;
    public final FetchListener owner;

    public HideLoadingTask(FetchListener owner, int kind) {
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
