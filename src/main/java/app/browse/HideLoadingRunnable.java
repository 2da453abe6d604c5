/*
 * Runs on the UI thread after a failed load to hide the fragment's progress bar and then show its
 * error and retry view.
 */
package app.browse;

import android.view.View;

public final class HideLoadingRunnable implements Runnable{
    public final int mode;

    public final FragmentResultHandler owner;

    public HideLoadingRunnable(FragmentResultHandler owner, int mode) {
        super();

        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run(){
        // Both branches do the same thing, so the mode value never changes the result.
        switch(this.mode){
            case 0:
            this.owner.fragment.progressBar.setVisibility(View.GONE);
            HomeFragment.showErrorAndRetry(this.owner.fragment);
            return;
            default:
            this.owner.fragment.progressBar.setVisibility(View.GONE);
            HomeFragment.showErrorAndRetry(this.owner.fragment);
        }
    }
}
