/*
 * Hides the progress animation of the activity held by a ServerSourcesCallback and then switches
 * that activity to its retry state, and kind 0 and every other kind take this same path.
 */
package ads;

import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

public final class HideViewTask implements Runnable {
    public final ServerSourcesCallback owner;
    public final int kind;

    public HideViewTask(ServerSourcesCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ServerSourcesCallback callback = this.owner;
                // 8 is View.GONE, so the spinner leaves the layout before showRetryState runs.
                callback.activity.progressAnimation.setVisibility(8);
                Server_Activity_CM.showRetryState(callback.activity);
                return;
            default:
                ServerSourcesCallback defaultCallback = this.owner;
                defaultCallback.activity.progressAnimation.setVisibility(8);
                Server_Activity_CM.showRetryState(defaultCallback.activity);
                return;
        }
    }
}
