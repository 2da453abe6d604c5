/*
 * Acts for a Server_Activity_JO held by an EmbedPageCallback, using a given URL. Kind 0 loads the
 * URL through an app.extractor.ConstraintEvaluator, built from the activity, the value 28 and a
 * VideoLinkCallback of kind 7 for the same URL. Any other kind passes the URL to
 * Server_Activity_JO.handleServerUrl.
 */
package app.scrape;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

public final class ServerActionTask implements Runnable {
    public final int kind;
    public final EmbedPageCallback owner;
    public final String url;

    public ServerActionTask(EmbedPageCallback owner, String url, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            	Server_Activity_JO SA = owner.activity;
                app.extractor.ConstraintEvaluator extractor = new app.extractor.ConstraintEvaluator(SA, 28, new VideoLinkCallback(SA, url, 7));
                extractor.load(url);
                return;
            default:
                Server_Activity_JO.handleServerUrl(owner.activity, url);
        }
    }
}
