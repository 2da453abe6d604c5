/*
 * Hands a stored URL to Server_Activity_FH for the activity held by a ServerCallback. Kind 0 goes
 * to processLink; any other kind goes to processEmbedLink.
 */
package app.scrape3;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

public final class LinkOpenTask implements Runnable {

    public final int kind;
    public final ServerCallback owner;
    public final String url;

    public LinkOpenTask(ServerCallback serverCallback, String str, int i) {
        this.kind = i;
        this.owner = serverCallback;
        this.url = str;
    }

    @Override
    public final void run() {
        // The default branch takes every kind except 0, so only 0 reaches the plain link handler.
        switch (kind) {
            case 0:
                Server_Activity_FH.processLink(this.owner.activity, this.url);
                break;
            default:
                Server_Activity_FH.processEmbedLink(this.owner.activity, this.url);
                break;
        }
    }
}
