/*
 * Does the same job for a ResultDispatcher: it hides the loading view of the wrapped detail
 * activity and calls showDetails. The dispatcher's target must be an Info_Activity_SO, or the cast
 * throws ClassCastException.
 */
package app.handlers;

import android.view.View;

import app.listeners.ResultDispatcher;

import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;

public final class InfoLoaderRunnable implements Runnable {
    public final int mode;
    public final ResultDispatcher target;

    public InfoLoaderRunnable(ResultDispatcher target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ResultDispatcher target = this.target;
        switch (mode) {
            // Modes 0 and default run identical steps, so any mode value gives the same result.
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
