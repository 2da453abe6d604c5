/*
 * Runnable that ends a loading phase on the Server_Activity_HB held in the dispatcher's target. It
 * hides that activity's progress view and then calls onLoadFinished. Both switch branches do the
 * same work for every mode.
 */
package app.scraper2;

import app.ads.ResultDispatcher;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;

public final class HideLoaderTask implements Runnable {
    public final int mode;
    public final ResultDispatcher owner;

    public HideLoaderTask(ResultDispatcher resultDispatcher, int i11) {
        this.mode = i11;
        this.owner = resultDispatcher;
    }

    public final void run() {
        int i11 = this.mode;
        ResultDispatcher resultDispatcher = this.owner;
        switch (i11) {
            case 0:
                ((Server_Activity_HB) resultDispatcher.target).progressView.setVisibility(8);
                Server_Activity_HB.onLoadFinished((Server_Activity_HB) resultDispatcher.target);
                return;
            default:
                ((Server_Activity_HB) resultDispatcher.target).progressView.setVisibility(8);
                Server_Activity_HB.onLoadFinished((Server_Activity_HB) resultDispatcher.target);
                return;
        }
    }
}
