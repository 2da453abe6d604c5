/*
 * Hides the progress bar of the owning callback's activity and then calls finishLoading on that
 * activity. Both mode branches run the same two steps, so mode does not change the outcome.
 */
package app.scrape3;

import android.view.View;

public final class HideProgressRunnable implements Runnable {
    public final int mode;
    public final ServerCallback2 owner;

    public HideProgressRunnable(ServerCallback2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.activity.progressBar.setVisibility(View.GONE);
                owner.activity.finishLoading();
                return;
            default:
                owner.activity.progressBar.setVisibility(View.GONE);
                owner.activity.finishLoading();
                return;
        }
    }

}
