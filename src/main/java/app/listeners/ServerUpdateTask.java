/*
 * Runnable that LinkCallback posts through runOnUiThread on its mode 0 path. Mode 0 shows the
 * retry screen after a failed request or a bad reply, and other modes, posted after the links are
 * parsed, start the loader and hide the back button.
 */
package app.listeners;

import com.lanrivex.see.Server_MO.Activity.Server_Activity_MO;

public final class ServerUpdateTask implements Runnable {
    public final int mode;

    public final LinkCallback callback;

    public ServerUpdateTask(LinkCallback linkCallback, int i) {
        this.mode = i;
        this.callback = linkCallback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        LinkCallback linkCallback = this.callback;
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
