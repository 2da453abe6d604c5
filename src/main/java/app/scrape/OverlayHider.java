/*
 * Runnable that hides loaderUrl (8 is View.GONE) on the Info_Activity_JO stored as the
 * dispatcher's target, then calls Info_Activity_JO.loadContent on it. Both switch branches are the
 * same, so mode does not change what a run does.
 */
package app.scrape;

import app.ads.ResultDispatcher;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;

public final class OverlayHider implements Runnable {
    public final int mode;
    public final ResultDispatcher owner;

    public OverlayHider(ResultDispatcher resultDispatcher, int i) {
        this.mode = i;
        this.owner = resultDispatcher;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ResultDispatcher resultDispatcher = this.owner;
        switch (i) {
            case 0:
                ((Info_Activity_JO) resultDispatcher.target).loaderUrl.setVisibility(8);
                Info_Activity_JO.loadContent((Info_Activity_JO) resultDispatcher.target);
                return;
            default:
                ((Info_Activity_JO) resultDispatcher.target).loaderUrl.setVisibility(8);
                Info_Activity_JO.loadContent((Info_Activity_JO) resultDispatcher.target);
                return;
        }
    }
}
