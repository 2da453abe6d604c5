/*
 * A Runnable that, when run, hides the progressAnimation of the activity reached through owner and
 * then calls Server_Activity_SO.showCheckPanel on that activity.
 */
package app.handlers;

import android.view.View;

import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

public final class HideLoadingRunnable implements Runnable {

    public final int mode;
    public final PosterHolder owner;

    public HideLoadingRunnable(PosterHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Every mode value takes the same path, so the mode passed to the constructor does not
        // change what run does.
        switch (mode) {
            case 0:
                owner.activity.progressAnimation.setVisibility(View.GONE);
                Server_Activity_SO.showCheckPanel(owner.activity);
                return;
            default:
                owner.activity.progressAnimation.setVisibility(View.GONE);
                Server_Activity_SO.showCheckPanel(owner.activity);
                return;
        }
    }

}
