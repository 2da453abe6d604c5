/*
 * Runnable that applies a load result to an episode activity, reached through the TaggedCallback's
 * target. Action 0 is the failure path: it hides loading, shows the error layout and wires the
 * retry button to an EpisodeClickHandler with action 1, which reloads. Any other action shows or
 * hides the empty view according to whether episodes is empty, then attaches or refreshes the
 * adapter and reveals the list.
 */
package app.ui.handlers;

import android.view.View;

import app.adapter.EpisodeAdapter;
import app.runnables.TaggedCallback;

import com.lanrivex.see.Server_YO.Activity.Episeod_Activity_YO;

public final class EpisodeListUpdater implements Runnable {
    public final int action;
    public final TaggedCallback holder;

    public EpisodeListUpdater(
            TaggedCallback holder,
            int action
    ) {
        this.action = action;
        this.holder = holder;
    }
    @Override
    public final void run() {

        // The cast assumes holder.target is an Episeod_Activity_YO; any other target throws
        // ClassCastException when the runnable runs.
        Episeod_Activity_YO activity = (Episeod_Activity_YO) holder.target;
        switch (action){
            case(0):
                activity.loadingView.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.retryButton.setOnClickListener(new EpisodeClickHandler(activity,1));
                break;

            default:
                if (!activity.episodes.isEmpty()){
                    activity.emptyView.setVisibility(View.GONE);
                } else{
                    activity.emptyView.setVisibility(View.VISIBLE);
                }

                // The adapter is created and attached only once; later runs call
                // notifyDataSetChanged() on the existing one.
                if (activity.adapter == null) {
                    EpisodeAdapter adapter = new EpisodeAdapter(activity, activity.episodes,7);
                    activity.adapter = adapter;
                    activity.recyclerView.setAdapter(adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
                // The activity's own layoutManager and the fixed-size flag are reapplied on every
                // run, including refreshes of an existing adapter.
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.recyclerView.setHasFixedSize(true);
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
