package app.runner;

import android.view.View;

import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;

import app.extractor.TaskHandler;

/**
 * Posted by app.extractor.TaskHandler on the aflaam (FO) servers screen (mode 0: the page gave no
 * server, 1: the page request failed): the loader goes and the rows found so far, or the empty
 * text, show.
 */
public final class FoTask implements Runnable {
    public final TaskHandler handler;
    public final int mode;

    public FoTask(TaskHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Server_Activity_FO activity = (Server_Activity_FO) handler.owner;
        activity.progressView.setVisibility(View.GONE);
        Server_Activity_FO.showServers(activity);
    }
}
