/*
 * Applies the result of a home load to the fragment's views. Mode 0 binds fragment.items to the
 * first section as a horizontal list and shows or hides the whole home layout depending on whether
 * items is empty. It hides the loading animation in both cases. Any other mode hides the animation
 * and calls HomeFragment.showRetry. The fragment is reached through the SeriesCallback that
 * created this runnable.
 */
package app.detail;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;

public final class SectionsUpdater implements Runnable {

    // Mode selector (0 = fill the sections, otherwise = show the retry state)
    public final int mode;
    // Host callback owning the fragment reference
    public final SeriesCallback host;

    // Constructor storing mode and owning callback
    public SectionsUpdater(SeriesCallback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        HomeFragment fragment = this.host.fragment;

        // Only 0 fills the sections; every other mode, such as 1, takes the retry path.
        switch (currentMode) {
            case 0:
                // Build first section adapter from fragment.items
                MediaListAdapter firstAdapter = new MediaListAdapter(22, fragment.getContext(), fragment.items);
                // Stored on the fragment; the second to seventh lists receive no adapter here.
                fragment.firstAdapter = firstAdapter;
                fragment.firstList.setAdapter(firstAdapter);

                // Horizontal layout manager for the first section
                LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext(),
                        LinearLayoutManager.HORIZONTAL, false);
                fragment.firstList.setLayoutManager(layoutManager);
                fragment.firstAdapter.notifyDataSetChanged();

                // Optimization hint: list size known to be non-changing
                fragment.firstList.setHasFixedSize(true);

                // If anything came back, show the home sections; otherwise hide them
                boolean hasData = !fragment.items.isEmpty();
                if (hasData) {
                    fragment.homePreviewPager.setVisibility(View.VISIBLE); // 0
                    fragment.firstList.setVisibility(View.VISIBLE);        // 0
                    fragment.secondList.setVisibility(View.VISIBLE);
                    fragment.thirdList.setVisibility(View.VISIBLE);
                    fragment.fourthList.setVisibility(View.VISIBLE);
                    // The fifth to seventh lists stay hidden even when data exists, and viewSeven,
                    // labelSeven and viewEleven are left as they were.
                    fragment.sixthList.setVisibility(View.GONE);           // 8
                    fragment.fifthList.setVisibility(View.GONE);
                    fragment.seventhList.setVisibility(View.GONE);

                    fragment.labelTwo.setVisibility(View.VISIBLE);
                    fragment.viewTwo.setVisibility(View.VISIBLE);
                    fragment.labelThree.setVisibility(View.VISIBLE);
                    fragment.viewThree.setVisibility(View.VISIBLE);
                    fragment.viewFour.setVisibility(View.VISIBLE);
                    fragment.labelFour.setVisibility(View.VISIBLE);
                    fragment.viewFive.setVisibility(View.VISIBLE);
                    fragment.labelFive.setVisibility(View.VISIBLE);

                    fragment.appBarLayout.setVisibility(View.VISIBLE);
                    // The error layer is hidden only in this branch.
                    fragment.noInternetLayout.setVisibility(View.GONE); // 8
                } else {
                    // Nothing to show: hide the home sections
                    fragment.homePreviewPager.setVisibility(View.GONE);
                    fragment.firstList.setVisibility(View.GONE);
                    fragment.secondList.setVisibility(View.GONE);
                    fragment.thirdList.setVisibility(View.GONE);
                    fragment.fourthList.setVisibility(View.GONE);
                    fragment.fifthList.setVisibility(View.GONE);
                    fragment.sixthList.setVisibility(View.GONE);
                    fragment.seventhList.setVisibility(View.GONE);

                    fragment.labelTwo.setVisibility(View.GONE);
                    fragment.viewTwo.setVisibility(View.GONE);
                    fragment.labelThree.setVisibility(View.GONE);
                    fragment.viewThree.setVisibility(View.GONE);
                    fragment.viewFour.setVisibility(View.GONE);
                    fragment.labelFour.setVisibility(View.GONE);
                    fragment.viewFive.setVisibility(View.GONE);
                    fragment.labelFive.setVisibility(View.GONE);
                    fragment.viewSeven.setVisibility(View.GONE);
                    fragment.labelSeven.setVisibility(View.GONE);

                    fragment.appBarLayout.setVisibility(View.GONE);
                }

                // Stop the animated loading indicator either way
                fragment.progressAnimation.setVisibility(View.GONE);
                return;

            default:
                // Hide loading indicator and show the retry UI
                fragment.progressAnimation.setVisibility(View.GONE);
                HomeFragment.showRetry(fragment);
        }
    }
}
