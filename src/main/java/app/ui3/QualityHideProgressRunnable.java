/*
 * Takes the same steps as the info screen's hide runnable but is fed by the listeners'
 * ResultDispatcher. On the UI thread it hides adsUrl and then calls onRequestFinished for the
 * target activity, in every mode. owner.target has to be an Info_Activity_MP for the casts to
 * succeed.
 */
package app.ui3;

import android.view.View;

import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;

import app.listeners.ResultDispatcher;

public final class QualityHideProgressRunnable implements Runnable {
    /**
     * The dispatcher whose target activity both steps act on.
     */
    public final ResultDispatcher owner;
    public final int mode;

    public QualityHideProgressRunnable(final ResultDispatcher object, final int mode) {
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
