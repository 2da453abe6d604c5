/*
 * Runnable that closes out a loading pass on the List_Activity_BO in owner.target. It hides that
 * screen's progressView and backButton, then calls the static displayResults on the same screen.
 * Every mode value leads to these same three steps.
 */
package app.callbacks;

import android.view.View;

import app.media.sources.DelayedTask;

import com.lanrivex.see.Server_BO.Activity.List_Activity_BO;

/**
 * owner.target must be a List_Activity_BO.
 */
public final class HideResultsTask implements Runnable {

    public final int mode;
    /**
     * Only its target field is used. It is cast again on each access when run executes, so a
     * target of the wrong type fails there and not at construction.
     */
    public final DelayedTask owner;

    public HideResultsTask(DelayedTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((List_Activity_BO) owner.target).progressView.setVisibility(View.GONE);
                ((List_Activity_BO) owner.target).backButton.setVisibility(View.GONE);
                List_Activity_BO.displayResults((List_Activity_BO) owner.target);
                break;
            default:
                ((List_Activity_BO) owner.target).progressView.setVisibility(View.GONE);
                ((List_Activity_BO) owner.target).backButton.setVisibility(View.GONE);
                List_Activity_BO.displayResults((List_Activity_BO) owner.target);
                break;
        }
    }
}
