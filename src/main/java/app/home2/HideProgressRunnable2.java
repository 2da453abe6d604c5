/*
 * Switches the home screen from loading to offline when run: it hides the HomeFragment's loading
 * animation, then shows the offline panel and arms its retry button through
 * HomeFragment.showOfflineView. Both modes take the same steps, and since it changes views it must
 * run on the UI thread.
 */
package app.home2;

import android.view.View;

public final class HideProgressRunnable2 implements Runnable {
    public final int mode ;
    public final FragmentCallbacks holder;

    public HideProgressRunnable2(FragmentCallbacks fragmentCallbacks2 ,int i) {
        this.mode = i;
        this.holder = fragmentCallbacks2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                holder.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(holder.fragment) ;
                return;
            default:
                holder.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(holder.fragment) ;
        }

    }
}
