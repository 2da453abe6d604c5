/*
 * Shows the episode screen's error panel and sets the retry button's handler to a
 * RetryClickListener with action 1, so a tap rechecks connectivity and reloads. Both action codes
 * do the same work. setOnClickListener replaces the button's previous handler on each run rather
 * than adding another.
 */
package app.episode;

import android.view.View;

import com.lanrivex.see.Server_PO.Activity.Episeod_Activity_PO;

// Shows the error layout and wires the retry button
public final class RetryViewRunnable implements Runnable {
    public final int action;

    public final Episeod_Activity_PO activity;

    public RetryViewRunnable(Episeod_Activity_PO activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int n = action;

        final Episeod_Activity_PO activity = this.activity;

        switch (n) {
            case 0: {
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.retryButton.setOnClickListener(new RetryClickListener(activity, 1));
                return;
            }

            default: {
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.retryButton.setOnClickListener(new RetryClickListener(activity, 1));
                return;
            }
        }
    }





}
