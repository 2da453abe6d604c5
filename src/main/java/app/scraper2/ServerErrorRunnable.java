package app.scraper2;

import app.ads.ResultDispatcher;

/** The config for Server_Activity_HB could not be loaded (app.ads.ResultDispatcher 3): the loader goes and the retry panel shows. */
public final class ServerErrorRunnable implements Runnable {
    public final ResultDispatcher owner;
    public final int kind;

    public ServerErrorRunnable(ResultDispatcher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        com.lanrivex.see.Server_HB.Activity.Server_Activity_HB activity = (com.lanrivex.see.Server_HB.Activity.Server_Activity_HB) owner.target;
        activity.progressView.setVisibility(android.view.View.GONE);
        activity.errorLayout.setVisibility(android.view.View.VISIBLE);
    }
}
