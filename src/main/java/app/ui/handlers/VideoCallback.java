package app.ui.handlers;

import android.view.View;

import app.runnables.TaggedCallback;

import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;

/**
 * UI step of the weyak (YO) server screen after TaggedCallback 7 read url_video. Mode 0: the
 * follow-up request for the HLS master is queued (dc.ServerVideoCallback 5 will list the
 * qualities), so the loader stays up. Mode 1: the episode has no published video, so the loader
 * goes and the screen's "nothing here" text (text_not) shows. holder.target must be a
 * Server_Activity_YO.
 */
public final class VideoCallback implements Runnable {
    public final TaggedCallback holder;
    public final int mode;

    public VideoCallback(TaggedCallback holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Server_Activity_YO activity = (Server_Activity_YO) holder.target;
        switch (mode) {
            case 0:
                activity.loadingView.setVisibility(View.VISIBLE);
                return;
            default:
                activity.loadingView.setVisibility(View.GONE);
                activity.errorView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
