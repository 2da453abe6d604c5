/*
 * Runs on the UI thread after a ListLoadCallback finishes the movies request. Kind 0 binds the
 * filled moviesList to the horizontal top row, then shows or hides the whole home layout depending
 * on whether that list is empty. Any other kind ends loading and shows the retry button. Both
 * paths hide the loading animation, so the spinner that onRefresh starts is turned off either way.
 */
package app.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;

import java.util.ArrayList;

public final class ListUpdateTask implements Runnable {
    /**
     * The callback whose fragment field gives access to the lists and views it filled.
     */
    public final ListLoadCallback owner;
    public final int kind;

    public ListUpdateTask(ListLoadCallback listLoadCallback, int i) {
        this.kind = i;
        this.owner = listLoadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ListLoadCallback listLoadCallback = this.owner;
        switch (i) {
            case 0:
                HomeFragment homeFragment = listLoadCallback.fragment;
                ArrayList arrayList = homeFragment.moviesList;
                Context context = homeFragment.getContext();
                // A new MediaListAdapter with first argument 13 is built on each run over the same
                // moviesList object and kept in topAdapter.
                homeFragment.topAdapter = new MediaListAdapter(13, context, arrayList);
                homeFragment.topRecycler.setAdapter(homeFragment.topAdapter);
                RecyclerView recyclerView = homeFragment.topRecycler;
                homeFragment.getContext();
                // A horizontal LinearLayoutManager makes the top row scroll sideways.
                recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment.topAdapter.notifyDataSetChanged();
                homeFragment.topRecycler.setHasFixedSize(true);
                // moviesList alone decides the whole screen: when it is empty, every section is
                // hidden (8 is View.GONE), including those fed by other lists.
                if (homeFragment.moviesList.isEmpty()) {
                    homeFragment.homeViewPager.setVisibility(8);
                    homeFragment.topRecycler.setVisibility(8);
                    homeFragment.newestRecycler.setVisibility(8);
                    homeFragment.popularRecycler.setVisibility(8);
                    homeFragment.seriesRecycler.setVisibility(8);
                    homeFragment.genreRecycler.setVisibility(8);
                    homeFragment.watchlistRecycler.setVisibility(8);
                    homeFragment.trendingRecycler.setVisibility(8);
                    homeFragment.headerLabel2.setVisibility(8);
                    homeFragment.separatorTop.setVisibility(8);
                    homeFragment.headerLabel3.setVisibility(8);
                    homeFragment.separatorMiddle.setVisibility(8);
                    homeFragment.separatorLower.setVisibility(8);
                    homeFragment.headerLabel4.setVisibility(8);
                    homeFragment.separatorBottom.setVisibility(8);
                    homeFragment.headerLabel5.setVisibility(8);
                    homeFragment.separatorSeven.setVisibility(8);
                    homeFragment.headerLabel7.setVisibility(8);
                    homeFragment.appBarLayout.setVisibility(8);
                } else {
                    // With cards present, most sections become visible (0), but genreRecycler and
                    // trendingRecycler stay hidden and the offline container is hidden too; the
                    // empty branch leaves offlineContainer unchanged.
                    homeFragment.homeViewPager.setVisibility(0);
                    homeFragment.topRecycler.setVisibility(0);
                    homeFragment.newestRecycler.setVisibility(0);
                    homeFragment.popularRecycler.setVisibility(0);
                    homeFragment.seriesRecycler.setVisibility(0);
                    homeFragment.watchlistRecycler.setVisibility(0);
                    homeFragment.genreRecycler.setVisibility(8);
                    homeFragment.trendingRecycler.setVisibility(8);
                    homeFragment.headerLabel2.setVisibility(0);
                    homeFragment.separatorTop.setVisibility(0);
                    homeFragment.headerLabel3.setVisibility(0);
                    homeFragment.separatorMiddle.setVisibility(0);
                    homeFragment.separatorLower.setVisibility(0);
                    homeFragment.headerLabel4.setVisibility(0);
                    homeFragment.separatorBottom.setVisibility(0);
                    homeFragment.headerLabel5.setVisibility(0);
                    homeFragment.separatorSeven.setVisibility(0);
                    homeFragment.headerLabel7.setVisibility(0);
                    homeFragment.appBarLayout.setVisibility(0);
                    homeFragment.offlineContainer.setVisibility(8);
                }
                homeFragment.loadingAnimation.setVisibility(8);
                return;
            default:
                listLoadCallback.fragment.loadingAnimation.setVisibility(8);
                // Reached when the response was unsuccessful: loading ends and the retry button is
                // shown instead of content.
                HomeFragment.showRetryButton(listLoadCallback.fragment);
                return;
        }
    }
}
