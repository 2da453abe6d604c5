/*
 * Hides the activity's progress bar and then calls onLoadFinished. Kind 0 and the default branch
 * run the same steps.
 */
package app.scrape;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

public final class HideProgressRunnable implements Runnable {
    public final VideoPageCallback owner;
    public final int kind;

    public HideProgressRunnable(VideoPageCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Server_Activity_JO activity = this.owner.activity;
        switch (this.kind) {
            case 0:
                // 8 is View.GONE. The bar is hidden before onLoadFinished runs.
                activity.progressBar.setVisibility(8);
                Server_Activity_JO.onLoadFinished(activity);
                return;
            default:
                activity.progressBar.setVisibility(8);
                Server_Activity_JO.onLoadFinished(activity);
                return;
        }
    }
}
