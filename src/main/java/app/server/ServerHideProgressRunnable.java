package app.server;

import android.view.View;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

/** Hides the loading view of Server_Activity_ZO and calls
 *  {@link Server_Activity_ZO#hideLoading}. Both values of {@code kind} do the same. */
public final class ServerHideProgressRunnable implements Runnable {

    public final int kind;

    public final ServerListCallback holder;

    public ServerHideProgressRunnable(ServerListCallback holder, int kind) {
        this.holder = holder;

        this.kind = kind;
    }

    @Override
    public void run() {
        // Both branches do the same thing. The loading view is hidden before hideLoading runs.
        switch (kind) {
            case 0:
                holder.activity.loadingView.setVisibility(View.GONE);
                Server_Activity_ZO.hideLoading(holder.activity);
                break;
            default:
                holder.activity.loadingView.setVisibility(View.GONE);
                Server_Activity_ZO.hideLoading(holder.activity);
                break;
        }

    }
}
