/*
 * Hides the loading view of the detail activity wrapped by a TaggedCallback and then shows the
 * details. The wrapped target must be an Info_Activity_SO, or the cast throws ClassCastException.
 */
package app.handlers;

import android.view.View;

import app.runnables.TaggedCallback;

import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;

public final class InfoHideLoaderRunnable implements Runnable {
    public final int mode;
    public final TaggedCallback target;

    public InfoHideLoaderRunnable(TaggedCallback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        TaggedCallback target = this.target;
        switch (mode) {
            // Both modes do the same thing, so the mode value has no effect on the outcome here.
            case 0: {
                ((Info_Activity_SO) target.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_SO.showDetails((Info_Activity_SO) target.target);
                break;
            }
            default: {
                ((Info_Activity_SO) target.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_SO.showDetails((Info_Activity_SO) target.target);
                break;
            }
        }
    }
}
