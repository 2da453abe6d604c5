/*
 * Runnable for the UI thread after a load error: it hides the owner fragment's progress bar and
 * then shows the no-internet state. Mode 0 and every other mode do the same thing.
 */
package app.click;

import android.view.View;

public final class ProgressHideTask implements Runnable {
    public final int mode;
    public final ResultListener holder;

    public ProgressHideTask(ResultListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                holder.owner.progressBar.setVisibility(View.GONE);
                HomeFragment.showNoInternet(holder.owner);
                break;
            default:
                holder.owner.progressBar.setVisibility(View.GONE);
                HomeFragment.showNoInternet(holder.owner);
        }

    }
}
