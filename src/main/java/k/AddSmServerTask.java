package k;

import android.app.Activity;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import model.ServerEntrySe;

/**
 * One stream found on a wecima (SM) player page (app.runnables.DispatchTask 4 posts one per
 * {format, src} entry, kind 11): on the UI thread it becomes a server row named by its quality,
 * with the page as Referer, and the list is refreshed.
 */
public final class AddSmServerTask implements Runnable {
    public final Activity activity;
    public final String url;
    public final String quality;
    public final String referer;
    public final int kind;

    public AddSmServerTask(Activity activity, String url, String quality, String referer, int kind) {
        this.activity = activity;
        this.url = url;
        this.quality = quality;
        this.referer = referer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Server_Activity_SM sm = (Server_Activity_SM) activity;
        sm.items.add(new ServerEntrySe(url, quality, sm.episodes, sm.showName, sm.detailUrl, referer));
        Server_Activity_SM.refreshUi(sm);
    }
}
