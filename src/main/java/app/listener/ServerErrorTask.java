/*
 * Posted to the UI thread by ServerActivityHolder after a failure, and every kind puts the
 * Server_Activity_PM into its retry state. The kind only records the cause: 0 a failed request, 1
 * a non-successful response, 2 an IOException while reading.
 */
package app.listener;

import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

public final class ServerErrorTask implements Runnable {
    public final int kind;
    public final ServerActivityHolder holder;

    public ServerErrorTask(ServerActivityHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ServerActivityHolder holder = this.holder;
        switch (kind) {
            case 0:
                Server_Activity_PM.showRetryState(holder.activity);
                return;
            case 1:
                Server_Activity_PM.showRetryState(holder.activity);
                return;
            default:
                Server_Activity_PM.showRetryState(holder.activity);
                return;
        }
    }
}
