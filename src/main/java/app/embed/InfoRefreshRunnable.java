/*
 * Clears the info activity's loading state once a SourceCallback finishes. For every kind, it
 * hides the progress layout and then calls the static onInfoReady with the activity taken from the
 * callback's target.
 */
package app.embed;

import android.view.View;

import app.scraper.SourceCallback;

import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;

public final class InfoRefreshRunnable implements Runnable {

    public final int kind;
    public final SourceCallback info;

    public InfoRefreshRunnable(SourceCallback info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Info_Activity_DS) info.target).progressLayout.setVisibility(View.GONE);
                // The callback's target must be an Info_Activity_DS, or the cast throws.
                Info_Activity_DS.onInfoReady((Info_Activity_DS) info.target);
                break;
            default:
                ((Info_Activity_DS) info.target).progressLayout.setVisibility(View.GONE);
                Info_Activity_DS.onInfoReady((Info_Activity_DS) info.target);
        }
    }
}
