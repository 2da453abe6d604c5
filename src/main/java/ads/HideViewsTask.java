/*
 * Acts on the Server_Activity_CM stored in a ServerTaskHandler's fourth field: kind 1 only hides
 * the progress animation, while kind 0, kind 2 and every other value call showRetryState on it.
 */
package ads;

import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import app.media.sources.ServerTaskHandler;

public final class HideViewsTask implements Runnable {
    public final ServerTaskHandler owner;
    public final int kind;

    public HideViewsTask(ServerTaskHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Server_Activity_CM.showRetryState((Server_Activity_CM) this.owner.fourth);
                return;
            // Kind 1 sets View.GONE (8) on the spinner and leaves the retry state alone.
            case 1:
                ((Server_Activity_CM) this.owner.fourth).progressAnimation.setVisibility(8);
                return;
            case 2:
                Server_Activity_CM.showRetryState((Server_Activity_CM) this.owner.fourth);
                return;
            default:
                Server_Activity_CM.showRetryState((Server_Activity_CM) this.owner.fourth);
                return;
        }
    }
}
