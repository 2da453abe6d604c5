package sessionKey;

import app.callbacks.VideoSourceHandler;
import app.scrape3.ServerLinkCallback;
import app.source.LinkInfo;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;
import model.VideoItem;

/**
 * Adds one stream variant of an HLS master playlist (its resolution label and URL) as a
 * "جودة <label>" row of the server screen the host callback belongs to, then redraws the list:
 * kind 24 a Server_Activity_BO (app.callbacks.VideoSourceHandler), kind 27 a Server_Activity_FH
 * (app.scrape3.ServerLinkCallback).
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
        switch (kind) {
            case 24: {
                VideoSourceHandler handler = (VideoSourceHandler) owner;
                Server_Activity_BO activity = handler.activity;
                activity.items.add(new VideoItem((String) url, "جودة " + label, activity.referrer, activity.userAgent, activity.cookie, handler.sourceTag));
                Server_Activity_BO.refreshItems(activity);
                return;
            }
            default: {
                ServerLinkCallback callback = (ServerLinkCallback) owner;
                Server_Activity_FH activity = callback.activity;
                activity.items.add(new LinkInfo((String) url, "جودة " + label, activity.imageUrl, activity.category, callback.referer));
                Server_Activity_FH.refreshItems(activity);
            }
        }
    }
}
