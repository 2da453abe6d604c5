/*
 * Updates the episode activity held as the DelayedTask's target, switching the screen to either
 * its error state or its loaded list. Kind 0 hides the loading view, shows the error layout and
 * wires the retry button to an EpisodeClickListener of kind 1, which reloads when online. Any
 * other kind shows the fetched episodes, creating the adapter on first use and reusing it
 * afterwards.
 */
package app.embed;

import android.view.View;

import app.media.sources.DelayedTask;

import com.lanrivex.see.Server_DS.Activity.Episeod_Activity_DS;

public final class EpisodeLoadRunnable implements Runnable {

    public final int kind;
    public final DelayedTask holder;

    public EpisodeLoadRunnable(DelayedTask holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Every access casts holder.target to Episeod_Activity_DS, so the task must hold that
        // activity or a ClassCastException is thrown.
        switch (kind) {
            case 0:
                ((Episeod_Activity_DS) holder.target).loadingView.setVisibility(View.GONE);
                ((Episeod_Activity_DS) holder.target).errorLayout.setVisibility(View.VISIBLE);
                ((Episeod_Activity_DS) holder.target).retryButton.setOnClickListener(new EpisodeClickListener((Episeod_Activity_DS) holder.target, 1));
                break;
            default:
                // The check layout is shown only when episodeList is empty. For example, zero
                // episodes leaves that empty-state view visible, while one or more hides it before
                // the list is shown.
                if (!((Episeod_Activity_DS) holder.target).episodeList.isEmpty()) {
                    ((Episeod_Activity_DS) holder.target).checkLayout.setVisibility(View.GONE);
                } else {
                    ((Episeod_Activity_DS) holder.target).checkLayout.setVisibility(View.VISIBLE);
                }
                // The adapter is created and attached only on the first run. Later runs call
                // notifyDataSetChanged() on the existing one.
                if (((Episeod_Activity_DS) holder.target).episodeAdapter == null) {
                    ((Episeod_Activity_DS) holder.target).episodeAdapter = new adapters.EpisodeAdapter(((Episeod_Activity_DS) holder.target), ((Episeod_Activity_DS) holder.target).episodeList);
                    ((Episeod_Activity_DS) holder.target).videoList.setAdapter(((Episeod_Activity_DS) holder.target).episodeAdapter);
                } else {
                    ((Episeod_Activity_DS) holder.target).episodeAdapter.notifyDataSetChanged();
                }
                ((Episeod_Activity_DS) holder.target).videoList.setLayoutManager(((Episeod_Activity_DS) holder.target).layoutManager);
                ((Episeod_Activity_DS) holder.target).videoList.setHasFixedSize(true);
                ((Episeod_Activity_DS) holder.target).videoList.setVisibility(View.VISIBLE);
                ((Episeod_Activity_DS) holder.target).loadingView.setVisibility(View.GONE);
        }
    }
}
