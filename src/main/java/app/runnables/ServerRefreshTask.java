/*
 * Runs a UI step for the server activity that the ResponseHandler owns. Kind 1 hides the progress
 * view, while kinds 0, 2 and any other value all call resetCheckLayout on the owner. The owner is
 * cast to Server_Activity_SM, so it must be of that type or the cast throws.
 */
package app.runnables;

import android.view.View;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.scraper2.ResponseHandler;

public final class ServerRefreshTask
        implements Runnable {

    public final int kind;
    public final ResponseHandler holder;

    public ServerRefreshTask(ResponseHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ResponseHandler holder = this.holder;
        switch (kind) {
            case 0:
                Server_Activity_SM.resetCheckLayout((Server_Activity_SM) holder.owner);
                break;
            case 1:
                ((Server_Activity_SM) holder.owner).progressView.setVisibility(View.GONE);
                break;
            case 2:
                Server_Activity_SM.resetCheckLayout((Server_Activity_SM) holder.owner);
                break;
            default:
                Server_Activity_SM.resetCheckLayout((Server_Activity_SM) holder.owner);
                break;
        }
    }
}
