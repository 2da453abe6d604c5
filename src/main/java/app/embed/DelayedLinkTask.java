/*
 * Adds one stream entry for a source URL to the DS screen's videoItems and refreshes its UI.
 * VideoInfoCallback runs it after a delay on the main looper. Kind 0 labels the entry PX, and any
 * other kind labels it KO.
 */
package app.embed;

import app.model4.StreamInfo;

import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

public final class DelayedLinkTask implements Runnable {
    public final int kind;
    public final Server_Activity_DS activity;
    public final String source;

    public DelayedLinkTask(Server_Activity_DS activity, String source, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The source URL fills both the stream link and the last StreamInfo argument, so
                // the entry's link and source are the same string.
                activity.videoItems.add(new StreamInfo(source, "سيرفر :  PX", activity.episodeNumber, activity.title, source));
                activity.refreshUi();
                break;
            default:
                activity.videoItems.add(new StreamInfo(source, "سيرفر :  KO", activity.episodeNumber, activity.title, source));
                activity.refreshUi();
                break;
        }
    }
}
