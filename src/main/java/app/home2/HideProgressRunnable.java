/*
 * Runs on the UI thread after a failed load: it hides the fragment's loadingAnimation and then
 * calls HomeFragment.showOfflineView. Both kinds do exactly the same, so the kind value never
 * changes the result.
 */
package app.home2;

import android.view.View;

public final class HideProgressRunnable implements Runnable {

    public final int kind;
    public final FragmentCallbacks holder;

    public HideProgressRunnable(FragmentCallbacks holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.holder.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(this.holder.fragment);
                return;
            }
            default: {
                this.holder.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(this.holder.fragment);
                return;
            }
        }
    }
}
