package app.fragments2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;

/**
 * Applies a finished fetch to HomeFragment. Kind 0 builds the series row and shows or hides the
 * whole home layout; any other kind shows the offline message.
 */
public final class SetupListRunnable implements Runnable {
    // Public fields holding the task kind and a reference to the outer class
    public final int kind;
    public final MediaFetchCallback owner;

    // Constructor for creating a SetupListRunnable object
    // Initialize the kind and owner fields with the provided parameters
    public SetupListRunnable(MediaFetchCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Implementation of the run method from the Runnable interface
    @Override
    public final void run() {
        // All views below belong to this fragment, so this must run on the main thread.
        HomeFragment outerClass = this.owner.owner;
        // Switch statement based on the task kind
        switch (this.kind) {
            // Case 0: Handle setting up data lists and updating the UI
            case 0:
                // Create a MediaListAdapter for the series list
                outerClass.movieAdapter = new MediaListAdapter(1, outerClass.getContext(), outerClass.seriesList);

                // Set the adapter to the RecyclerView
                outerClass.movieRecycler.setAdapter(outerClass.movieAdapter);

                // Configure RecyclerView properties
                outerClass.movieRecycler.setLayoutManager(new LinearLayoutManager(outerClass.getContext(),
                        LinearLayoutManager.HORIZONTAL, true));
                // The row is horizontal with reverseLayout true, so the first series sits at the
                // far end of the row. A new adapter is built on every run and replaces the
                // previous one.
                outerClass.movieAdapter.notifyDataSetChanged();
                // Tells RecyclerView that its own size does not depend on the adapter's contents.
                outerClass.movieRecycler.setHasFixedSize(true);

                // Only seriesList decides. The pager is shown or hidden along with it, whatever
                // movieList holds.
                if (!outerClass.seriesList.isEmpty()) {
                    // Show the content and hide the placeholders and offline layout
                    outerClass.previewViewPager.setVisibility(View.VISIBLE);
                    outerClass.movieRecycler.setVisibility(View.VISIBLE);
                    outerClass.sectionTitle.setVisibility(View.VISIBLE);
                    outerClass.sectionMore.setVisibility(View.VISIBLE);
                    // The loading placeholders end up hidden in both branches.
                    outerClass.loadingTitle.setVisibility(View.GONE);
                    outerClass.loadingPager.setVisibility(View.GONE);
                    outerClass.loadingList.setVisibility(View.GONE);
                    outerClass.loadingMore.setVisibility(View.GONE);
                    outerClass.searchTab.setVisibility(View.VISIBLE);
                    outerClass.seriesTab.setVisibility(View.VISIBLE);
                    outerClass.tabsDivider.setVisibility(View.VISIBLE);
                    outerClass.moviesTab.setVisibility(View.VISIBLE);
                    outerClass.allTab.setVisibility(View.VISIBLE);
                    outerClass.tabsContainer.setVisibility(View.VISIBLE);
                    outerClass.appBarLayout.setVisibility(View.VISIBLE);
                    // Only this branch hides the offline layout. When the list is empty, the
                    // offline layout keeps whatever visibility it had.
                    outerClass.offlineLayout.setVisibility(View.GONE);
                } else {
                    // Nothing loaded: hide everything
                    outerClass.previewViewPager.setVisibility(View.GONE);
                    outerClass.movieRecycler.setVisibility(View.GONE);
                    outerClass.sectionTitle.setVisibility(View.GONE);
                    outerClass.sectionMore.setVisibility(View.GONE);
                    outerClass.loadingTitle.setVisibility(View.GONE);
                    outerClass.loadingPager.setVisibility(View.GONE);
                    outerClass.loadingList.setVisibility(View.GONE);
                    outerClass.loadingMore.setVisibility(View.GONE);
                    outerClass.searchTab.setVisibility(View.GONE);
                    outerClass.seriesTab.setVisibility(View.GONE);
                    outerClass.tabsDivider.setVisibility(View.GONE);
                    outerClass.moviesTab.setVisibility(View.GONE);
                    outerClass.allTab.setVisibility(View.GONE);
                    outerClass.tabsContainer.setVisibility(View.GONE);
                    outerClass.appBarLayout.setVisibility(View.GONE);
                }
                // The loading animation is hidden whatever the outcome.
                outerClass.loadingAnimation.setVisibility(View.GONE);
                break;

            // Default case: Handle hiding loading animation and showing offline message
            default:
                // Hide the loading animation
                outerClass.loadingAnimation.setVisibility(View.GONE);

                // Call the method to display the offline message
                HomeFragment.showOfflineMessage(outerClass);
                break;
        }
    }
}
