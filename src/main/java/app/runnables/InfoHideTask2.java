/*
 * Hides the SM info screen's loading view and shows its error state, reaching the activity through
 * the dispatcher's target field.
 */
package app.runnables;

import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;

import app.listeners.ResultDispatcher;

public final class InfoHideTask2 implements Runnable {
    public final int step;
    /**
     * Its target must be an Info_Activity_SM, or run() throws ClassCastException.
     */
    public final ResultDispatcher host;

    public InfoHideTask2(ResultDispatcher dispatcher, int step) {
        this.step = step;
        this.host = dispatcher;
    }

    @Override
    public final void run() {
        int i = this.step;
        // Both branches are identical, so every step value gives the same result.
        switch (i) {
            case 0:
                ((Info_Activity_SM) this.host.target).loadingView.setVisibility(8);
                Info_Activity_SM.showError((Info_Activity_SM) this.host.target);
                return;
            default:
                ((Info_Activity_SM) this.host.target).loadingView.setVisibility(8);
                Info_Activity_SM.showError((Info_Activity_SM) this.host.target);
                return;
        }
    }
}
