package app.listener;

import app.ads.ResultDispatcher;

/** The site state for Info_Activity_JO could not be loaded (app.ads.ResultDispatcher 6): the loader goes and the retry panel shows. */
public final class InfoHideRunnable implements Runnable {
    public final ResultDispatcher owner;
    public final int kind;

    public InfoHideRunnable(ResultDispatcher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        com.lanrivex.see.Server_JO.Activity.Info_Activity_JO.showError((com.lanrivex.see.Server_JO.Activity.Info_Activity_JO) owner.target);
    }
}
