package app.runner;

import android.view.View;

import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;

import app.callback.VideoSourceHandler;

/**
 * Posted when a FO host page fails (mode 0: the request failed, 1: the page could not be read):
 * hides the progress and shows the servers found so far. handler.target must be a
 * Server_Activity_FO.
 */
public final class FoTaskV implements Runnable {
    public final VideoSourceHandler handler;
    public final int mode;

    public FoTaskV(VideoSourceHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Server_Activity_FO activity = (Server_Activity_FO) handler.target;
        activity.progressView.setVisibility(View.GONE);
        Server_Activity_FO.showServers(activity);
    }
}
