/*
 * Hides the activity's progress view (8 is View.GONE) and then shows the retry state, whatever the
 * kind. ServerActivityHolder.onError posts it with kind 1.
 */
package app.listener;

import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

public final class ServerHideLoadingTask implements Runnable {
    public final int kind;
    public final ServerActivityHolder holder;

    public ServerHideLoadingTask(ServerActivityHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ServerActivityHolder holder = this.holder;
        switch (kind) {
            case 0:
                holder.activity.progressView.setVisibility(8);
                Server_Activity_PM.showRetryState(holder.activity);
                return;
            default:
                holder.activity.progressView.setVisibility(8);
                Server_Activity_PM.showRetryState(holder.activity);
                return;
        }
    }
}
