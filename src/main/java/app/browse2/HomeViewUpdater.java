/*
 * Applies the result of a home load to a HomeFragment reached through a LoadCallback. Index 0
 * builds an ItemAdapter over the fragment's movieItems, binds it to recyclerView2 as a horizontal
 * list, and then shows or hides the home sections depending on whether that list is empty. Any
 * other index treats the load as failed and calls HomeFragment.showRetry. Both paths hide the
 * progress animation, which onCreateView made visible.
 */
package app.browse2;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ItemAdapter;

public final class HomeViewUpdater implements Runnable {
    public final int index;
    public final LoadCallback fragment;

    public HomeViewUpdater(LoadCallback fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int caseIndex = this.index;
        LoadCallback fragment1 = this.fragment;
        switch (caseIndex) {
            case 0:
                HomeFragment fragment = fragment1.fragment;
                // The adapter is stored on the fragment, so it and the fragment's movieItems list
                // stay reachable after this runnable finishes.
                fragment.adapter2 = new ItemAdapter(4, fragment.getContext(), fragment.movieItems);
                fragment.recyclerView2.setAdapter(fragment.adapter2);
                // The layout is not reversed.
                fragment.recyclerView2.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.adapter2.refresh();
                fragment.recyclerView2.setHasFixedSize(true);
                // Sections are only shown when the loaded list has content
                if (!fragment.movieItems.isEmpty()) {
                    // Visibility values are the View constants: 0 is VISIBLE and 8 is GONE.
                    fragment.previewViewPager.setVisibility(0);
                    fragment.recyclerView2.setVisibility(0);
                    fragment.recyclerView3.setVisibility(0);
                    fragment.recyclerView4.setVisibility(0);
                    fragment.recyclerView5.setVisibility(0);
                    fragment.recyclerView6.setVisibility(0);
                    // recyclerView7 and recyclerView8 stay GONE even when content exists; only the
                    // second to sixth lists and their labels and separators are shown.
                    fragment.recyclerView7.setVisibility(8);
                    fragment.recyclerView8.setVisibility(8);

                    fragment.categoryLabel2.setVisibility(0);
                    fragment.separator2.setVisibility(0);
                    fragment.categoryLabel3.setVisibility(0);
                    fragment.separator3.setVisibility(0);
                    fragment.separator4.setVisibility(0);
                    fragment.categoryLabel4.setVisibility(0);
                    fragment.separator5.setVisibility(0);
                    fragment.categoryLabel5.setVisibility(0);
                    fragment.separator6.setVisibility(0);
                    fragment.categoryLabel6.setVisibility(0);
                    fragment.appBarLayout.setVisibility(0);
                    // The error layout is cleared only here; in the empty branch it keeps whatever
                    // visibility it had before.
                    fragment.errorLayout.setVisibility(8);
                } else {
                    // With an empty list, every section and the app bar are hidden, leaving no
                    // content on screen.
                    fragment.previewViewPager.setVisibility(8);
                    fragment.recyclerView2.setVisibility(8);
                    fragment.recyclerView3.setVisibility(8);
                    fragment.recyclerView4.setVisibility(8);
                    fragment.recyclerView5.setVisibility(8);
                    fragment.recyclerView6.setVisibility(8);
                    fragment.recyclerView7.setVisibility(8);
                    fragment.recyclerView8.setVisibility(8);
                    fragment.categoryLabel2.setVisibility(8);
                    fragment.separator2.setVisibility(8);
                    fragment.categoryLabel3.setVisibility(8);
                    fragment.separator3.setVisibility(8);
                    fragment.separator4.setVisibility(8);
                    fragment.categoryLabel4.setVisibility(8);
                    fragment.separator5.setVisibility(8);
                    fragment.categoryLabel5.setVisibility(8);
                    fragment.separator6.setVisibility(8);
                    fragment.categoryLabel6.setVisibility(8);
                    fragment.appBarLayout.setVisibility(8);
                }
                // Hiding the progress animation after either branch ends the loading state
                // whatever the result.
                fragment.progressAnimation.setVisibility(8);
                break;

            // Every index other than 0 is the failure path and shows the retry layout.
            default:
                fragment1.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(fragment1.fragment);
                break;

        }
    }
}
