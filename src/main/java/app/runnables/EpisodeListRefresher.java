/*
 * Runs on the UI thread to finish an episode load. Kind 0 shows or hides the empty view depending
 * on whether the episode list is empty, binds or refreshes the adapter, and hides both progress
 * views. Any other kind only hides the progress bar.
 */
package app.runnables;

import android.view.View;

import app.adapter.EpisodeAdapter;

public final class EpisodeListRefresher
  implements Runnable
{
  public final int kind;
  public final EpisodeClickListener holder;

  public EpisodeListRefresher(EpisodeClickListener holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    EpisodeClickListener holder = this.holder;
    switch (kind) {
    default:
      holder.activity.progressBar.setVisibility(View.GONE);
      break;

    case 0:
      if (holder.activity.episodes.isEmpty()) {
        holder.activity.emptyView.setVisibility(View.VISIBLE);
      } else {
        holder.activity.emptyView.setVisibility(View.GONE);
      }

      holder.activity.progressBar.setVisibility(View.GONE);

      // The adapter is created once; after that only notifyDataSetChanged() is called on it.
      if (holder.activity.adapter == null) {
        holder.activity.adapter = new EpisodeAdapter(holder.activity, holder.activity.episodes, 6);
        holder.activity.recyclerView.setLayoutManager(holder.activity.layoutManager);
        holder.activity.recyclerView.setAdapter(holder.activity.adapter);
        holder.activity.recyclerView.setHasFixedSize(true);
      } else {
        holder.activity.adapter.notifyDataSetChanged();
      }

      // progressLayout, which EpisodeClickListener shows before loading, is hidden last, once the
      // list is ready.
      holder.activity.progressLayout.setVisibility(View.GONE);
      break;
    }
  }
}
