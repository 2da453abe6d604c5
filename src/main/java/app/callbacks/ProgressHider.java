/*
 * Posted by ExtractionResultHandler.onError. It takes the activity from its owning handler, hides
 * the loading view and then calls onLoadFailed; type has no effect.
 */
package app.callbacks;

import android.view.View;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

public final class ProgressHider implements Runnable {
    public final int type;
    public final ExtractionResultHandler owner;

    public ProgressHider(ExtractionResultHandler owner, int i) {
        this.type = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
            Server_Activity_BO activity = owner.activity;
            activity.loadingView.setVisibility(View.GONE);
            Server_Activity_BO.onLoadFailed(activity);
        }

    }
