/*
 * UI-thread step for an EmbedResponseHandler. Mode 0 hides the activity's progress spinner. Every
 * other mode, including the 1 and 2 the handler posts, shows the retry view.
 */
package app.embed;

import android.view.View;

import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

public final class ActivityUiTask implements Runnable {

    public final int mode;
    public final EmbedResponseHandler owner;

    public ActivityUiTask(EmbedResponseHandler embedResponseHandler, int a) {
        this.mode = a;
        this.owner = embedResponseHandler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.activity.progressAnim.setVisibility(View.GONE);
                return;
            default:
                Server_Activity_DS.showRetryView( this.owner.activity);
                return;
        }
    }
}
