/*
 * A Runnable for Server_Activity_FH. Kind 0 hides the progress view, and any other kind calls
 * updateServerList.
 */
package app.scrape3;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

public final class ServerUiTask implements Runnable {

    public final int kind;
    public final Server_Activity_FH activity;

    public ServerUiTask(Server_Activity_FH m, int i) {
        this.kind = i;
        this.activity = m;
    }

    @Override
    public final void run() {
        // Both branches touch the activity's views, so this must run on the UI thread.
        switch (this.kind) {
            case 0:
                activity.progressView.setVisibility(android.view.View.GONE);
                break;
            default:
                activity.updateServerList();
                break;
        }
    }
}
