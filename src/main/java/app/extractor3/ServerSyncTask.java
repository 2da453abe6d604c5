/*
 * Runnable that shows the link panel of the activity carried by its VideoLinkCallback; the kind
 * value does not change what it does.
 */
package app.extractor3;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

public final class ServerSyncTask implements Runnable {
    public final int kind;
    public final VideoLinkCallback owner;


    public ServerSyncTask(VideoLinkCallback ww, int v) {
        this.kind = v;
        owner = ww;
    }

    @Override
    public void run() {

           switch (kind) {
            case 0:
                Server_Activity_SV.showLinkPanel(owner.activity);
                break;

            default:
                Server_Activity_SV.showLinkPanel(owner.activity);
                break;
        }
    }
}
