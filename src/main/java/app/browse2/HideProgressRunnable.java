/*
 * Hides the progress animation of the SearchDialogFragment held as the dispatcher's target; both
 * switch branches make the same call, so the index does not change the result.
 */
package app.browse2;

import android.view.View;

import app.listeners.ResultDispatcher;

public final class HideProgressRunnable implements Runnable {
    public final int index;
    public final ResultDispatcher host;

    public HideProgressRunnable(ResultDispatcher host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void run() {
        int caseIndex = this.index;
        ResultDispatcher host1 = this.host;
        switch (caseIndex) {
            case 0:
                ((SearchDialogFragment)host1.target).progressAnimation.setVisibility(View.GONE);
                break;

            default:
                ((SearchDialogFragment)host1.target).progressAnimation.setVisibility(View.GONE);
                break;
        }
    }
}
