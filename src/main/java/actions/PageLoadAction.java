package actions;

import app.embed.ServerLinkCallback;
import app.model4.StreamInfo;

import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

/**
 * Posted on the UI thread once per quality of the DS "gurad" HLS master (embed.ServerLinkCallback):
 * kind 25 adds the variant as one row labelled with its resolution and refreshes the list. Kind 26
 * is the FH info page: Info_Activity_FH shows its watch link and genres.
 */
public final class PageLoadAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object label;
    public final Object url;

    public PageLoadAction(int kind, Object owner, Object label, Object url) {
        this.kind = kind;
        this.owner = owner;
        this.label = label;
        this.url = url;
    }

    @Override
    public final void run() {
        if (kind == 26) {
            // The FH info page (app.extractor.TaskHandler): its watch link and genres.
            com.lanrivex.see.Server_FH.Activity.Info_Activity_FH.showPage((app.extractor.TaskHandler) owner, (String) label, (java.util.List) url);
            return;
        }
        ServerLinkCallback callback = (ServerLinkCallback) owner;
        Server_Activity_DS activity = callback.activity;
        activity.videoItems.add(new StreamInfo((String) url, "جودة " + label, activity.episodeNumber, activity.title, callback.source));
        activity.refreshUi();
    }
}
