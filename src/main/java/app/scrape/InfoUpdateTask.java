/*
 * Hides the info screen's loaderUrl and then calls Info_Activity_JO.finishLoading on the activity
 * held in the SourceCallback's target. Kind 0 and every other kind run the same two steps.
 * owner.target must be an Info_Activity_JO, or the cast throws ClassCastException.
 */
package app.scrape;

import android.view.View;

import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;

import app.scraper.SourceCallback;

public final class InfoUpdateTask implements Runnable {
    public final int kind;
    public final SourceCallback owner;

    public InfoUpdateTask(SourceCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind
        ) {
            case 0:
                ((Info_Activity_JO) owner.target).loaderUrl.setVisibility(View.GONE);
                Info_Activity_JO.finishLoading((Info_Activity_JO) owner.target);
                return;
            default:
                ((Info_Activity_JO) owner.target).loaderUrl.setVisibility(View.GONE);
                Info_Activity_JO.finishLoading((Info_Activity_JO) owner.target);
        }
    }

}
