/*
 * Ends the loading state of the details screen: it hides the progress bar, then calls the
 * activity's showContent with that activity. The activity is reached through the dispatcher's
 * target field and cast, so that target must be an Info_Activity_PO. Both action codes do the same
 * work.
 */
package app.episode;

import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;

import app.listeners.ResultDispatcher;

// Hides the progress view and shows the loaded details
public final class InfoHideRunnable implements Runnable
{
    public final ResultDispatcher holder;
    public final int action;

    public InfoHideRunnable(ResultDispatcher holder, int n) {
        this.action = n;
        this.holder = holder;
    }

    private void apply() {
        ((Info_Activity_PO)this.holder.target).progressBar.setVisibility(8);
        Info_Activity_PO.showContent((Info_Activity_PO)this.holder.target);
    }

    private void execute() {
        ResultDispatcher dispatcher = this.holder;
        ((Info_Activity_PO)dispatcher.target).progressBar.setVisibility(8);
        Info_Activity_PO.showContent((Info_Activity_PO)holder.target);
    }

    @Override
    public final void run() {
        int n = action;
        switch (n) {
            case 0: {
                execute();
                return;
            }

            default: {
                apply();
            }
        }
    }
}
