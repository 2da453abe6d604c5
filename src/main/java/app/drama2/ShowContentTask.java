/*
 * Binds the home page's series list and switches the page between its sections and an empty state,
 * running as a UI task that reads its fragment from a DramaCallback. Kind 0 wraps seriesItems in a
 * MediaListAdapter, stores it in movieAdapter and attaches it to movieRecycler as a horizontal
 * list. It then shows or hides the sections depending on whether seriesItems has any entries. Any
 * other kind hides the loading animation and shows the retry button instead.
 */
package app.drama2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;

import java.util.ArrayList;

public final class ShowContentTask implements Runnable {

    public final int kind;
    public final DramaCallback owner;

    public ShowContentTask(DramaCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public void run() {
        switch (kind) {
            case 0:
                HomeFragment fragment;
                MediaListAdapter seriesAdapter;
                fragment = owner.fragment;
                ArrayList items = fragment.seriesItems;
                Context context = fragment.getContext();
                // The adapter is built over seriesItems and stored as the fragment's movieAdapter,
                // so the series data appears in movieRecycler.
                seriesAdapter = new MediaListAdapter(7, context, items);
                fragment.movieAdapter = seriesAdapter;

                HomeFragment innerFragment0 = owner.fragment;
                innerFragment0.movieRecycler.setAdapter(innerFragment0.movieAdapter);
                // The horizontal, non-reversed layout manager lays the items out in one scrolling
                // row.
                innerFragment0.movieRecycler.setLayoutManager(new LinearLayoutManager(innerFragment0.getContext(), RecyclerView.HORIZONTAL, false));
                innerFragment0.movieAdapter.notifyDataSetChanged();

                // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
                // size.
                innerFragment0.movieRecycler.setHasFixedSize(true);

                // Visibility depends only on seriesItems; the other sections are shown even if
                // their own lists are empty.
                if (!owner.fragment.seriesItems.isEmpty()) {

                    owner.fragment.previewPager.setVisibility(View.VISIBLE);
                    owner.fragment.movieRecycler.setVisibility(View.VISIBLE);
                    owner.fragment.seriesRecycler.setVisibility(View.VISIBLE);
                    owner.fragment.featuredRecycler.setVisibility(View.VISIBLE);
                    owner.fragment.genreRecycler.setVisibility(View.VISIBLE);
                    owner.fragment.newRecycler0.setVisibility(View.VISIBLE);
                    // topRatedRecycler and upcomingRecycler stay hidden in both branches.
                    owner.fragment.topRatedRecycler.setVisibility(View.GONE);
                    owner.fragment.upcomingRecycler.setVisibility(View.GONE);
                    owner.fragment.movieTitle.setVisibility(View.VISIBLE);
                    owner.fragment.moviesDivider.setVisibility(View.VISIBLE);
                    owner.fragment.seriesTitle.setVisibility(View.VISIBLE);
                    owner.fragment.seriesDivider.setVisibility(View.VISIBLE);
                    owner.fragment.episodesDivider.setVisibility(View.VISIBLE);
                    owner.fragment.episodesTitle.setVisibility(View.VISIBLE);
                    owner.fragment.recentlyAddedDivider.setVisibility(View.VISIBLE);
                    owner.fragment.recentlyAddedTitle.setVisibility(View.VISIBLE);
                    owner.fragment.genreDivider.setVisibility(View.VISIBLE);
                    owner.fragment.genreTitle.setVisibility(View.VISIBLE);
                    owner.fragment.appBarLayout.setVisibility(View.VISIBLE);
                    // contentLayout, which NetworkRetryClickListener uses for the offline message,
                    // is hidden once there is data; the empty branch below leaves it unchanged.
                    owner.fragment.contentLayout.setVisibility(View.GONE);

                } else {

                    owner.fragment.previewPager.setVisibility(View.GONE);
                    owner.fragment.movieRecycler.setVisibility(View.GONE);
                    owner.fragment.seriesRecycler.setVisibility(View.GONE);
                    owner.fragment.featuredRecycler.setVisibility(View.GONE);
                    owner.fragment.genreRecycler.setVisibility(View.GONE);
                    owner.fragment.topRatedRecycler.setVisibility(View.GONE);
                    owner.fragment.newRecycler0.setVisibility(View.GONE);
                    owner.fragment.upcomingRecycler.setVisibility(View.GONE);
                    owner.fragment.movieTitle.setVisibility(View.GONE);
                    owner.fragment.moviesDivider.setVisibility(View.GONE);
                    owner.fragment.seriesTitle.setVisibility(View.GONE);
                    owner.fragment.seriesDivider.setVisibility(View.GONE);
                    owner.fragment.episodesDivider.setVisibility(View.GONE);
                    owner.fragment.episodesTitle.setVisibility(View.GONE);
                    owner.fragment.recentlyAddedDivider.setVisibility(View.GONE);
                    owner.fragment.recentlyAddedTitle.setVisibility(View.GONE);
                    owner.fragment.genreDivider.setVisibility(View.GONE);
                    owner.fragment.genreTitle.setVisibility(View.GONE);
                    // The empty branch also hides the app bar, leaving no home section on screen.
                    owner.fragment.appBarLayout.setVisibility(View.GONE);

                }

                // The loading animation is hidden in both cases, but an empty list does not bring
                // up the retry button.
                owner.fragment.loadingAnimation.setVisibility(View.GONE);// Hide loading after loading
                return;
            default:
                owner.fragment.loadingAnimation.setVisibility(View.GONE);
                // Only this failure path shows the retry button.
                HomeFragment.showRetryButton(owner.fragment);
                break;
        }
    }
}
