/*
 * Runnable that switches the FS episode screen between its loading state and its list state,
 * chosen by mode. The list states create an AdLoaderHost adapter over the activity's episodes on
 * first use and store it on the activity; after that they only notify it of changes. The loading
 * state is what SourceSelectionListener posts before it fetches a newly chosen server.
 */
package app.scraper;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoaderHost;

import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;

import java.util.ArrayList;

public final class EpisodeViewRefresher implements Runnable {

    public final Episeod_Activity_FS activity;
    // 0 = show list, 1 = show list or empty view, anything else = show loading.
    public final int mode;

    public EpisodeViewRefresher(Episeod_Activity_FS activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Episeod_Activity_FS activity = this.activity;
        switch (mode) {
            case 0:
                // Only this branch makes the server spinner visible; the others leave its
                // visibility alone.
                activity.serverSpinner.setVisibility(0);
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter == null) {
                    AdLoaderHost adLoaderHost = new AdLoaderHost(activity, activity.episodes);
                    activity.adapter = adLoaderHost;
                    activity.recyclerView.setAdapter(adLoaderHost);
                } else {
                    adapter.notifyDataSetChanged();
                }
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.recyclerView.setHasFixedSize(true);
                activity.loadingView.setVisibility(8);
                activity.recyclerView.setVisibility(0);
                return;
            case 1:
                ArrayList list = activity.episodes;
                // An empty episodes list shows the empty view in place of a blank list, and the
                // list itself is still made visible below.
                if (!list.isEmpty()) {
                    activity.emptyView.setVisibility(8);
                } else {
                    activity.emptyView.setVisibility(0);
                }
                RecyclerView.Adapter adapter2 = activity.adapter;
                if (adapter2 == null) {
                    AdLoaderHost adLoaderHost2 = new AdLoaderHost(activity, list);
                    activity.adapter = adLoaderHost2;
                    activity.recyclerView.setAdapter(adLoaderHost2);
                } else {
                    adapter2.notifyDataSetChanged();
                }
                activity.recyclerView.setVisibility(0);
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.recyclerView.setHasFixedSize(true);
                activity.loadingView.setVisibility(8);
                return;
            default:
                activity.loadingView.setVisibility(0);
                activity.recyclerView.setVisibility(8);
                // Resets the scroll, so a list shown later starts from its first item.
                activity.recyclerView.scrollToPosition(0);
                // The empty view is hidden as well, so only the loading view shows while loading.
                activity.emptyView.setVisibility(8);
                return;
        }
    }
}
