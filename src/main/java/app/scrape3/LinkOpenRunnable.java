/*
 * Hands a stored URL to one of two static Server_Activity_FH link handlers, using the activity
 * held by a ServerCallback. Kind 0 selects processLink.
 */
package app.scrape3;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

public final class LinkOpenRunnable implements Runnable {

    public final int kind;
    public final ServerCallback owner;
    public final String url;

    public LinkOpenRunnable(ServerCallback serverCallback, String str, int i) {
        this.kind = i;
        this.owner = serverCallback;
        this.url = str;
    }

    @Override
    public final void run() {
        // Any kind other than 0, including negative values, falls through to processEmbedLink with
        // the same activity and URL.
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
