package app.server;

import android.view.View;

import app.search2.CallbackAdapter;

import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;

/** Hides the progress view of Info_Activity_ZO and ends its loading state.
 *  Both values of {@code kind} do the same. */
public final class ResultHideProgressRunnable implements Runnable {

    public final CallbackAdapter holder;

    public final int kind;

    public ResultHideProgressRunnable(CallbackAdapter holder, int kind) {
        this.holder = holder;

        this.kind = kind;
    }

    @Override
    public void run() {
        // holder.target must be an Info_Activity_ZO or the cast throws ClassCastException. The
        // progress view is hidden before hideLoading runs.
        switch (kind) {
            case 0:
                ((Info_Activity_ZO) holder.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_ZO.hideLoading((Info_Activity_ZO) holder.target);
                break;
            default:
               ((Info_Activity_ZO) holder.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_ZO.hideLoading((Info_Activity_ZO) holder.target);
                break;
        }
    }
}
