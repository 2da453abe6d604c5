/*
 * Runnable that HtmlLinkCallback posts through runOnUiThread on its mode 0 path. Mode 0 shows the
 * retry screen after the last failed retry or a parse error, and any other mode, posted once a
 * link is added, starts the loader and hides the back button.
 */
package app.listeners;

import com.lanrivex.see.Server_MO.Activity.Server_Activity_MO;

public final class HtmlServerUpdateTask implements Runnable {
    public final int mode;

    public final HtmlLinkCallback callback;

    public HtmlServerUpdateTask(HtmlLinkCallback linkCallback, int i) {
        this.mode = i;
        this.callback = linkCallback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        HtmlLinkCallback linkCallback = this.callback;
        switch (i) {
            case 0:
                Server_Activity_MO.showRetry(linkCallback.activity);
                return;
            default:
                linkCallback.activity.loader.start();
                linkCallback.activity.backButton.setVisibility(8);
                return;
        }
    }
}
