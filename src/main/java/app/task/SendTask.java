package app.task;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import java.util.ArrayList;

import app.drama.model.VideoLink;
import app.player.ServerLinkCallback;

/**
 * UI step merged by R8; kind picks the case. Kind 2 (ServerLinkCallback.onList): every link of the
 * list becomes a server row labelled with the callback's server label, and the list is refreshed.
 */
public final class SendTask implements Runnable {
    public final ServerLinkCallback callback;
    public final ArrayList links;
    public final String source;
    public final String label;
    public final int kind;

    public SendTask(ServerLinkCallback callback, ArrayList links, String source, String label, int kind) {
        this.callback = callback;
        this.links = links;
        this.source = source;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void run() {
        Server_Activity_RO activity = callback.activity;
        for (Object link : links) {
            activity.videoLinks.add(new VideoLink((String) link, label, activity.videoTitle, activity.videoImage, source));
        }
        Server_Activity_RO.updateLinks(activity);
    }
}
