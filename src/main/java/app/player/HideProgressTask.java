/*
 * A Runnable for the activity held as a ResponseHandler's target. Mode 1 hides the progress view;
 * mode 0 and any other value run onLoadFailed. Each branch casts the target to Server_Activity_RO.
 */
package app.player;

import android.view.View;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.scraper2.ResponseHandler;

public final class HideProgressTask implements Runnable {
    public final int mode;

    public final ResponseHandler owner;

    public HideProgressTask(ResponseHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Server_Activity_RO.onLoadFailed((Server_Activity_RO) owner.target);
                break;
            case 1:
                ((Server_Activity_RO) owner.target).progressView.setVisibility(View.GONE);
                break;
            default:
                Server_Activity_RO.onLoadFailed((Server_Activity_RO) owner.target);
                break;
        }
    }
}
