/*
 * Hides the loading animation of a SearchDialogFragment when run. It casts the DelayedTask's
 * target to SearchDialogFragment and sets its loadingAnimation to View.GONE (8). Both switch
 * branches do the same, so every mode value has one effect.
 */
package app.drama2;

import app.media.sources.DelayedTask;

public final class HideLoaderRunnable implements Runnable {
    public final int mode;
    public final DelayedTask task;

    public HideLoaderRunnable(DelayedTask delayedTask,int i) {
        this.mode = i;
        this.task = delayedTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        DelayedTask taskScheduler = this.task;
        switch (i) {
            case 0:
                ((SearchDialogFragment)taskScheduler.target).loadingAnimation.setVisibility(8);
                break;
            default:
                ((SearchDialogFragment)taskScheduler.target).loadingAnimation.setVisibility(8);
                break;
        }
    }
}
