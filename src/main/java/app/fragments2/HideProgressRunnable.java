/*
 * Hides the home fragment's loading animation, then shows its offline message, reaching the
 * fragment through the callback's owner field; the mode switch takes the same steps for 0 and for
 * every other value.
 */
package app.fragments2;

import android.view.View;

public final class HideProgressRunnable implements Runnable {

    public final int mode;
    public final MediaFetchCallback owner;

    public HideProgressRunnable(MediaFetchCallback owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                owner.owner.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineMessage(owner.owner);
                break;
            default:
                owner.owner.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineMessage(owner.owner);
                break;
        }
    }
}
