/*
 * Same work as InfoHideRunnable, but the target comes from a DelayedTask. It hides adsUrl and then
 * calls Info_Activity_FO.showDetails, in both branches, which requires an Info_Activity_FO target
 * and the main thread.
 */
package app.runner;

import android.view.View;

import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;

import app.media.sources.DelayedTask;

public final class InfoHideTask implements Runnable {
    public final int index;
    public final DelayedTask holder;

    public InfoHideTask(DelayedTask holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                ((Info_Activity_FO) holder.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_FO.showDetails((Info_Activity_FO) holder.target);
                return;
            default:
                ((Info_Activity_FO) holder.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_FO.showDetails((Info_Activity_FO) holder.target);
        }
    }
}
