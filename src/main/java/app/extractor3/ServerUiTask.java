/*
 * Runnable posted to the UI thread for an EmbedPageHandler. Mode 1 hides the activity's progress
 * view; every other mode, including 0, shows the link panel instead.
 */
package app.extractor3;

import android.view.View;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

public final class ServerUiTask implements Runnable {
    public final EmbedPageHandler owner;
    public final int mode;

    public ServerUiTask(EmbedPageHandler owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            Server_Activity_SV.showLinkPanel(owner.activity);
        } else if (mode != 1) {
            Server_Activity_SV.showLinkPanel(owner.activity);
        } else {
            owner.activity.progressView.setVisibility(View.GONE);
        }
    }
}
