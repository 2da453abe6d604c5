/*
 * Clears the info activity's loading state for the DelayedTask target: whatever the kind, it hides
 * the progress layout and then hands the activity to the static onInfoReady.
 */
package app.embed;

import android.view.View;

import app.media.sources.DelayedTask;

import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;

public final class InfoHostRunnable implements Runnable {

    public final int kind;
    public final DelayedTask holder;

    public InfoHostRunnable(DelayedTask holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Info_Activity_DS) holder.target).progressLayout.setVisibility(View.GONE);
                // holder.target must be an Info_Activity_DS, otherwise the casts throw
                // ClassCastException.
                Info_Activity_DS.onInfoReady((Info_Activity_DS) holder.target);
                break;
            default:
                ((Info_Activity_DS) holder.target).progressLayout.setVisibility(View.GONE);
                Info_Activity_DS.onInfoReady((Info_Activity_DS) holder.target);
        }
    }
}
