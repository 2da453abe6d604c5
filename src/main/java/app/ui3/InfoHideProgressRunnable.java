/*
 * Runs on the UI thread when a request on the info screen ends. It hides the activity's adsUrl
 * view, then calls onRequestFinished with that same activity, and it takes these steps whatever
 * the mode. owner.target has to be an Info_Activity_MP, or both casts throw ClassCastException.
 */
package app.ui3;

import android.view.View;

import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;

import app.ads.ResultDispatcher;

public final class InfoHideProgressRunnable implements Runnable {
    /**
     * Its target field holds the activity to update; it is read again on each run, not cached.
     */
    public final ResultDispatcher owner;
    public final int mode;

    public InfoHideProgressRunnable(final ResultDispatcher object, final int mode) {
        this.mode = mode;
        this.owner = object;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final ResultDispatcher owner = this.owner;
        switch (mode) {
            default:
                ((Info_Activity_MP) owner.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_MP.onRequestFinished((Info_Activity_MP) owner.target);
                break;
            case 0:
                ((Info_Activity_MP) owner.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_MP.onRequestFinished((Info_Activity_MP) owner.target);
                break;
        }
    }
}
