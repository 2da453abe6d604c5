/*
 * Applies the result of a list load to the owning fragment's views. With kind 0 it binds
 * recentItems to a new horizontal MediaListAdapter and then switches the home layout between its
 * filled and empty states. Any other kind hides the loading view and hands the display to the
 * fragment's error view. Every view and list it touches lives on owner.fragment, so it has to run
 * on the Android UI thread.
 */
package app.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;

public final class ListRefresher implements Runnable {
    /**
     * Callback whose fragment holds every view and list this task reads or changes.
     */
    public final ListPageCallback owner;
    /**
     * 0 selects the success path, and every other value is treated as a failure.
     */
    public final int kind;

    public ListRefresher(ListPageCallback cc, int type) {
        this.kind = type;
        owner = cc;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A fresh adapter is built on each run, so it shows recentItems as they are at
                // this moment. The 15 is passed to MediaListAdapter unchanged.
                owner.fragment.recentAdapter = new MediaListAdapter(15, owner.fragment.getContext(), owner.fragment.recentItems);
                owner.fragment.recentRecycler.setAdapter(owner.fragment.recentAdapter);
                owner.fragment.recentRecycler.setLayoutManager(new LinearLayoutManager(owner.fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                owner.fragment.recentAdapter.notifyDataSetChanged();
                owner.fragment.recentRecycler.setHasFixedSize(true);

                // Any recent item makes every section and the banner visible, while an empty list
                // hides those sections and the banner. The three shimmer placeholders are hidden
                // in both branches, and emptyView is changed only in the filled branch.
                if (!owner.fragment.recentItems.isEmpty()) {
                    owner.fragment.recentTitle.setVisibility(View.VISIBLE);
                    owner.fragment.recentRecycler.setVisibility(View.VISIBLE);
                    owner.fragment.recentMore.setVisibility(View.VISIBLE);
                    owner.fragment.latestTitle.setVisibility(View.VISIBLE);
                    owner.fragment.latestRecycler.setVisibility(View.VISIBLE);
                    owner.fragment.latestShimmer.setVisibility(View.GONE);
                    owner.fragment.popularShimmer.setVisibility(View.GONE);
                    owner.fragment.recentShimmer.setVisibility(View.GONE);
                    owner.fragment.popularTitle.setVisibility(View.VISIBLE);
                    owner.fragment.popularRecycler.setVisibility(View.VISIBLE);
                    owner.fragment.topTitle.setVisibility(View.VISIBLE);
                    owner.fragment.topRecycler.setVisibility(View.VISIBLE);
                    owner.fragment.seasonTitle.setVisibility(View.VISIBLE);
                    owner.fragment.seasonRecycler.setVisibility(View.VISIBLE);
                    owner.fragment.bannerView.setVisibility(View.VISIBLE);
                    owner.fragment.emptyView.setVisibility(View.GONE);
                } else {
                    owner.fragment.recentTitle.setVisibility(View.GONE);
                    owner.fragment.recentRecycler.setVisibility(View.GONE);
                    owner.fragment.recentMore.setVisibility(View.GONE);
                    owner.fragment.latestTitle.setVisibility(View.GONE);
                    owner.fragment.latestRecycler.setVisibility(View.GONE);
                    owner.fragment.latestShimmer.setVisibility(View.GONE);
                    owner.fragment.popularShimmer.setVisibility(View.GONE);
                    owner.fragment.recentShimmer.setVisibility(View.GONE);
                    owner.fragment.popularTitle.setVisibility(View.GONE);
                    owner.fragment.popularRecycler.setVisibility(View.GONE);
                    owner.fragment.topTitle.setVisibility(View.GONE);
                    owner.fragment.topRecycler.setVisibility(View.GONE);
                    owner.fragment.movieTitle.setVisibility(View.GONE);
                    owner.fragment.movieRecycler.setVisibility(View.GONE);
                    owner.fragment.seasonTitle.setVisibility(View.GONE);
                    owner.fragment.seasonRecycler.setVisibility(View.GONE);
                    owner.fragment.bannerView.setVisibility(View.GONE);
                }
                // Runs after either branch, so the loading indicator is always removed once kind 0
                // finishes.
                owner.fragment.loadingView.setVisibility(View.GONE);
                break;
            default:
                // On the failure path the loading view is hidden first, and then
                // AnimeFragment.showErrorView takes over the fragment's display.
                owner.fragment.loadingView.setVisibility(View.GONE);
                AnimeFragment.showErrorView(owner.fragment);
                break;
        }
    }
}
