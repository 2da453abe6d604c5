package app.actions;

import android.view.View;

import com.lanrivex.see.Server_BN.Activity.List_Activity_BN;

import app.adapter.MediaListAdapter;
import app.dialog.ClickDispatcher;
import app.scraper.SourceCallback;

/**
 * Posted by app.scraper.SourceCallback 2 once an arabictoons (BN) list page is parsed: mode 0 shows
 * the titles in the grid (MediaListAdapter 0), mode 1 (request failed) shows the retry panel.
 */
public final class ListUpdateTask implements Runnable {
    public final SourceCallback owner;
    public final int mode;

    public ListUpdateTask(SourceCallback owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        List_Activity_BN activity = (List_Activity_BN) owner.target;
        activity.progressView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        if (mode == 0) {
            activity.adapter = new MediaListAdapter(0, activity, activity.items);
            activity.recyclerView.setLayoutManager(activity.layoutManager);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            return;
        }
        activity.errorLayout.setVisibility(View.VISIBLE);
        activity.retryButton.setOnClickListener(new ClickDispatcher(activity, 8));
    }
}
