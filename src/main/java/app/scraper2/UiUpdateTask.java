package app.scraper2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ServerListAdapter;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;
import dc.ServerVideoCallback;

/**
 * Main-thread step of the HB server list (dc.ServerVideoCallback mode 2). Mode 1: the download
 * link row was added, so the list is shown (ServerListAdapter type 2). Mode 0 (request failed) and
 * mode 2 (page could not be read): the loader goes and the retry panel is shown.
 */
public final class UiUpdateTask implements Runnable {
    public final ServerVideoCallback callback;
    public final int mode;

    public UiUpdateTask(ServerVideoCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Server_Activity_HB activity = (Server_Activity_HB) this.callback.primary;
        switch (this.mode) {
            case 1:
                activity.recyclerView.setHasFixedSize(true);
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                activity.recyclerView.setAdapter(new ServerListAdapter(2, activity, activity.servers));
                activity.progressBar.setVisibility(View.GONE);
                break;
            default:
                Server_Activity_HB.onLoadFinished(activity);
                break;
        }
    }
}
