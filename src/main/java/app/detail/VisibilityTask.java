package app.detail;

import app.ads.ResultDispatcher;

/** The config for Info_Activity_PM could not be loaded (app.ads.ResultDispatcher 18): the loader goes and the retry panel shows. */
public final class VisibilityTask implements Runnable {
    public final ResultDispatcher owner;
    public final int kind;

    public VisibilityTask(ResultDispatcher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        com.lanrivex.see.Server_PM.Activity.Info_Activity_PM.showRetryView((com.lanrivex.see.Server_PM.Activity.Info_Activity_PM) owner.target);
    }
}
