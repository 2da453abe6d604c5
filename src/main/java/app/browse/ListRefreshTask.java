/*
 * Runnable for the UI thread that hides the fragment's progress bar and then calls
 * HomeFragment.showErrorAndRetry on that fragment; both mode branches run the same two steps, so
 * the mode value does not change what happens.
 */
package app.browse;

import android.view.View;

public final class ListRefreshTask implements Runnable {
    public final int mode;
    public final FragmentResultHandler holder;

    public ListRefreshTask(FragmentResultHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.holder.fragment.progressBar.setVisibility(View.GONE);
                HomeFragment.showErrorAndRetry(this.holder.fragment);
                return;
            default:
                this.holder.fragment.progressBar.setVisibility(View.GONE);
                HomeFragment.showErrorAndRetry(this.holder.fragment);
                return;
        }
    }
}
