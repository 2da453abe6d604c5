/*
 * Posted by DecryptedResponseHandler, it hides the activity's progress animation and then shows
 * the retry layout through the static showRetryLayout. Both modes run the same two steps in the
 * same order.
 */
package app.extractor2;

import android.view.View;

import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

public final class HideLoaderTask implements Runnable {
    public final int mode;
    public final DecryptedResponseHandler owner;

    public HideLoaderTask(DecryptedResponseHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.activity.progressAnimation.setVisibility(View.GONE);
                Server_Activity_SA.showRetryLayout(owner.activity);
                break;
            default:
                owner.activity.progressAnimation.setVisibility(View.GONE);
                Server_Activity_SA.showRetryLayout(owner.activity);
        }
    }
}
