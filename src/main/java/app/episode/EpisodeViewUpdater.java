/*
 * Performs one of three view updates on the episode screen, chosen by the action code given at
 * construction: 0 reveals the load-more view, 1 switches the screen to a loading state, and any
 * other value binds the activity's episode list to its RecyclerView. It reads and writes the
 * activity's fields directly, including creating and storing the adapter there. Because it touches
 * views, it has to run on the UI thread that owns them.
 */
package app.episode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_PO.Activity.Episeod_Activity_PO;

import app.adapter.EpisodeAdapter;

import java.util.ArrayList;

// Runnable that updates the episode list views; the action selects which update runs
public final class EpisodeViewUpdater implements Runnable
{

    /**
     * Selects the branch in run(). Every value other than 0 and 1 takes the list-binding path.
     */
    public final int action;

    public final Episeod_Activity_PO activity;

    public EpisodeViewUpdater(Episeod_Activity_PO activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    private void send() {
        this.activity.loadMoreView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void run() {
        int n = action;
        final Episeod_Activity_PO activity = this.activity;
        switch (n) {
            case 0: {
                send();
                return;
            }

            // Loading state: shows the spinner, hides both the list and the empty view, and resets
            // the scroll so the next bind starts at the top.
            case 1: {
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.recyclerView.setVisibility(View.GONE);
                activity.recyclerView.scrollToPosition(0);
                activity.emptyView.setVisibility(View.GONE);
                return;
            }

            default: {

                // An empty list only shows the empty view. The list is still bound and made
                // visible below, so a later non-empty result replaces it in place.
                ArrayList episodes = activity.episodes;
                if (!episodes.isEmpty()) {
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }


                // The adapter is built once on the first bind and reused after that; later runs
                // call notifyDataSetChanged() on the existing one.
                if (activity.adapter == null) {
                    activity.adapter = new EpisodeAdapter(activity, episodes, 5);
                    RecyclerView.Adapter<?> newAdapter = activity.adapter;
                    activity.recyclerView.setAdapter(newAdapter);
                } else {
                    RecyclerView.Adapter<?> currentAdapter = activity.adapter;
                    currentAdapter.notifyDataSetChanged();

                }
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.recyclerView.setHasFixedSize(true);
                RecyclerView.Adapter<?> listAdapter = activity.adapter;
                listAdapter.notifyDataSetChanged();
                // Ends the loading state begun by action 1: the spinner is hidden, the list is
                // shown and it is scrolled back to the first item.
                activity.progressBar.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.recyclerView.scrollToPosition(0);
                return;
            }
        }
    }
}
