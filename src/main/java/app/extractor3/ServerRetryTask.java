/*
 * Runnable that calls Server_Activity_SV.showLinkPanel on the activity held by its
 * EmbedPageHandler; both kind branches make the same call.
 */
package app.extractor3;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

public final class ServerRetryTask implements Runnable {
    public final int kind;
    public final EmbedPageHandler owner;


    public ServerRetryTask(EmbedPageHandler ww,int kind) {
        this.kind = kind;
        this.owner = ww;
    }

    @Override
    public void run() {
        switch (kind) {

            case 0:
                Server_Activity_SV.showLinkPanel(this.owner.activity);

                break;
            default:
                Server_Activity_SV.showLinkPanel(this.owner.activity);

                break;
          }}
}
