/*
 * Hides the DS screen's progress spinner and shows its retry view through
 * Server_Activity_DS.showRetryView, reaching the screen through an EmbedResponseHandler. Both kind
 * branches do the same. VideoInfoCallback posts it with kind 0 when a response fails to parse or
 * decrypt.
 */
package app.embed;

import android.view.View;

import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

public final class HideProgressTask implements Runnable {
    public final int kind;
    public final EmbedResponseHandler owner;

    public HideProgressTask(EmbedResponseHandler handler, int kind) {
        this.kind = kind;
        owner = handler;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                owner.activity.progressAnim.setVisibility(View.GONE);
                Server_Activity_DS.showRetryView(owner.activity);
                break;
            default:
                owner.activity.progressAnim.setVisibility(View.GONE);
                Server_Activity_DS.showRetryView(owner.activity);
                break;
        }
    }
}
