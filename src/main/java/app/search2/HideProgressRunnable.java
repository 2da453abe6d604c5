/*
 * Runnable that hides the loading animation of the SearchDialog that a CallbackAdapter holds as
 * its target.
 */
package app.search2;

import android.view.View;

public final class HideProgressRunnable implements Runnable {
    public final int mode;
    public final CallbackAdapter owner;

    public HideProgressRunnable(CallbackAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Whatever the mode, the owner's target is cast to SearchDialog, so a target of any other
        // type throws ClassCastException before anything is hidden.
        switch (mode) {
            case 0: {
                SearchDialog dialog = (SearchDialog) owner.target;
                dialog.loadingAnimation.setVisibility(View.GONE);
                break;
            }
            default: {
                SearchDialog dialog = (SearchDialog) owner.target;
                dialog.loadingAnimation.setVisibility(View.GONE);
                break;
            }
        }
    }
}
