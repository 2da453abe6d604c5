/*
 * Runnable that hides the ads view of the Info_Activity_CM held by a SourceCallback, then calls
 * that activity's static hideProgress.
 */
package ads;

import android.view.View;

import app.scraper.SourceCallback;

import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;

public final class HideProgressRunnable implements Runnable {

    public final int           position;
    public final SourceCallback holder;

    public HideProgressRunnable(SourceCallback obj, int pos) {
        this.position = pos;
        this.holder = obj;
    }

    @Override
    public final void run() {
        // Every position value takes the same two steps, and holder.target must be an
        // Info_Activity_CM or the cast throws ClassCastException.
        switch(position){
            case 0:
                ((Info_Activity_CM) holder.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_CM.hideProgress(((Info_Activity_CM) holder.target));
                break;
            default:
                ((Info_Activity_CM) holder.target).adsUrl.setVisibility(View.GONE);
                Info_Activity_CM.hideProgress(((Info_Activity_CM) holder.target));
                break;
        }
    }
}
