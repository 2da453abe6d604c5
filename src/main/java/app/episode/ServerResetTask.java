/*
 * Puts Server_Activity_PO into its error state after a failed load, reaching it through the
 * ResultDispatcher's target. Both kinds hide the progress view, show the error layout, empty
 * serverList and wire the reload button to a ServerRetryClickListener of kind 0, which checks the
 * network before loading again.
 */
package app.episode;

import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;

import app.ads.ResultDispatcher;

public final class ServerResetTask implements Runnable {
    public final int kind;
    public final ResultDispatcher dispatcher;

    public ServerResetTask(ResultDispatcher resultDispatcher, int i) {
        this.kind = i;
        this.dispatcher = resultDispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Server_Activity_PO) this.dispatcher.target).progressView.setVisibility(8);
                Server_Activity_PO serverActivity = (Server_Activity_PO) this.dispatcher.target;
                serverActivity.errorLayout.setVisibility(0);
                // The list is emptied before the retry listener is set, so a later reload starts
                // from no entries.
                serverActivity.serverList.clear();
                serverActivity.reloadButton.setOnClickListener(new ServerRetryClickListener(serverActivity, 0));
                return;
            default:
                ((Server_Activity_PO) this.dispatcher.target).progressView.setVisibility(8);
                Server_Activity_PO resetActivity = (Server_Activity_PO) this.dispatcher.target;
                resetActivity.errorLayout.setVisibility(0);
                resetActivity.serverList.clear();
                resetActivity.reloadButton.setOnClickListener(new ServerRetryClickListener(resetActivity, 0));
                return;
        }
    }
}
