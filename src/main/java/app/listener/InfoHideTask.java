package app.listener;

import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;

import app.listeners.ResultDispatcher;

/**
 * Posted by app.listeners.ResultDispatcher when the config fetch for Info_Activity_PM fails:
 * shows the screen's retry view.
 */
public final class InfoHideTask implements Runnable {
    public final ResultDispatcher dispatcher;
    public final int kind;

    public InfoHideTask(ResultDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Info_Activity_PM.showRetryView((Info_Activity_PM) dispatcher.target);
    }
}
