/*
 * Runnable that hides the loading view of the Info_Activity_FS held as a SourceCallback's target
 * and then calls showInfo on it. Both mode values run the same steps.
 */
package app.scraper;

import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;

public final class InfoRefreshRunner implements Runnable {

    public final SourceCallback source;
    public final int mode;

    public InfoRefreshRunner(SourceCallback sourceCallback, int mode) {
        this.mode = mode;
        this.source = sourceCallback;
    }

    @Override
    public final void run() {
        SourceCallback sourceCallback = this.source;
        switch (this.mode) {
            case 0:
                ((Info_Activity_FS) sourceCallback.target).loadingView.setVisibility(8);
                Info_Activity_FS.showInfo((Info_Activity_FS) sourceCallback.target);
                return;
            default:
                ((Info_Activity_FS) sourceCallback.target).loadingView.setVisibility(8);
                Info_Activity_FS.showInfo((Info_Activity_FS) sourceCallback.target);
                return;
        }
    }
}
