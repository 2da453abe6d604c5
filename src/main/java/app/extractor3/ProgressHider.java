/*
 * Runs on the UI thread for VideoLinkResolver: mode 0 and any other mode do the same thing, hiding
 * the owner activity's progress view (8 is View.GONE) and then showing its link panel.
 */
package app.extractor3;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

public final class ProgressHider implements Runnable {
    public final int mode;
    public final VideoLinkResolver owner;

    public ProgressHider(VideoLinkResolver owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
		VideoLinkResolver owner = this.owner;
        switch (currentMode) {
            case 0:
                owner.activity.progressView.setVisibility(8);
                Server_Activity_SV.showLinkPanel(owner.activity);
                return;

            default:
                owner.activity.progressView.setVisibility(8);
                Server_Activity_SV.showLinkPanel(owner.activity);
        }
    }
}
