/*
 * Runnable that shows the server activity's link panel, taking the activity from the scrape task's
 * target; every kind does the same, and target must be a Server_Activity_SV for the cast to
 * succeed.
 */
package app.extractor3;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.scrape4.ScrapeTask;

public final class ServerRefreshTask implements Runnable {

    public final int kind;
    public final ScrapeTask owner;

    public ServerRefreshTask(ScrapeTask task, int kind) {
        this.kind = kind;
        this.owner = task;
    }

    @Override
    public void run() {
        switch (kind) {

            case 0:
                Server_Activity_SV.showLinkPanel((Server_Activity_SV) owner.target);
                break;
            default:
                Server_Activity_SV.showLinkPanel((Server_Activity_SV) owner.target);
                break;
        }
    }
}
