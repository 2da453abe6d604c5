/*
 * Handles one server URL for the activity behind a VideoPageCallback. Kind 0 passes the URL to a
 * ConstraintEvaluator built with 28, whose result goes to a VideoLinkCallback for that same URL.
 * Any other kind opens the URL as a server directly.
 */
package app.scrape;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.extractor.ConstraintEvaluator;

public final class ServerCallRunnable implements Runnable {
    public final VideoPageCallback owner;
    public final int kind;
    public final String text;

    public ServerCallRunnable(VideoPageCallback owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Server_Activity_JO activity = this.owner.activity;
                String url = this.text;
                new ConstraintEvaluator(activity, 28, new VideoLinkCallback(activity, url, 7)).evaluate(url);
                return;
            default:
                Server_Activity_JO.openServer(this.owner.activity, this.text);
                return;
        }
    }
}
