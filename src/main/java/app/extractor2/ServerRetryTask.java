/*
 * Posted by EmbedResponseHandler to show the activity's retry layout on the UI thread. All three
 * branches make the same call. The mode only records the cause: 0 for an unsuccessful
 * configuration reply, 1 for a configuration read or parse error, 2 for a failed request.
 */
package app.extractor2;

import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

public final class ServerRetryTask implements Runnable {
    public final int mode;
    public final EmbedResponseHandler handler;

    public ServerRetryTask(EmbedResponseHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Server_Activity_SA.showRetryLayout(handler.activity);
                break;
            case 1:
                Server_Activity_SA.showRetryLayout(handler.activity);
                break;
            default:
                Server_Activity_SA.showRetryLayout(handler.activity);
        }
    }
}
