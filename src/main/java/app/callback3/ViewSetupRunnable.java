/*
 * Runnable posted once a ListPageCallback has filled its HomeFragment's series list. Mode 0 binds
 * that list to the first horizontal section, then shows or hides the whole home layout depending
 * on whether the list is empty. Any other mode hides the spinner and shows the retry error. Both
 * paths end with the loading animation hidden.
 */
package app.callback3;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;

public final class ViewSetupRunnable implements Runnable {
    /**
     * 0 selects the list setup, and any other value the error path.
     */
    public final int mode;
    /**
     * Its own fragment field is the HomeFragment whose views are changed.
     */
    public final ListPageCallback fragment;

    public ViewSetupRunnable(ListPageCallback fragment, int askingcode) {
        mode = askingcode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // A new type 5 adapter is made on each run and replaces any earlier adapter on
                // firstSectionList.
                fragment.fragment.firstAdapter = new MediaListAdapter(5, fragment.fragment.getContext(), fragment.fragment.seriesList);
                fragment.fragment.firstSectionList.setAdapter(fragment.fragment.firstAdapter);
                fragment.fragment.firstSectionList.setLayoutManager(new LinearLayoutManager(fragment.fragment.getContext(), RecyclerView.HORIZONTAL, false));

                fragment.fragment.firstAdapter.notifyDataSetChanged();
                // Tells RecyclerView that changes to the items do not alter the list view's own
                // size.
                fragment.fragment.firstSectionList.setHasFixedSize(true);

                // When the list has items, the pager, lists one to four and six, titles and
                // separators one to five, and the app bar are shown. Lists five and seven stay
                // hidden, and the error container is hidden.
                if (!fragment.fragment.seriesList.isEmpty()) {
                    fragment.fragment.homePreviewViewPager.setVisibility(View.VISIBLE);
                    fragment.fragment.firstSectionList.setVisibility(View.VISIBLE);
                    fragment.fragment.secondSectionList.setVisibility(View.VISIBLE);
                    fragment.fragment.thirdSectionList.setVisibility(View.VISIBLE);
                    fragment.fragment.fourthSectionList.setVisibility(View.VISIBLE);
                    fragment.fragment.sixthSectionList.setVisibility(View.VISIBLE);
                    fragment.fragment.fifthSectionList.setVisibility(View.GONE);
                    fragment.fragment.seventhSectionList.setVisibility(View.GONE);


                    fragment.fragment.firstSectionTitle.setVisibility(View.VISIBLE);
                    fragment.fragment.firstSeparator.setVisibility(View.VISIBLE);
                    fragment.fragment.secondSectionTitle.setVisibility(View.VISIBLE);
                    fragment.fragment.secondSeparator.setVisibility(View.VISIBLE);
                    fragment.fragment.thirdSeparator.setVisibility(View.VISIBLE);
                    fragment.fragment.thirdSectionTitle.setVisibility(View.VISIBLE);
                    fragment.fragment.fourthSeparator.setVisibility(View.VISIBLE);
                    fragment.fragment.fourthSectionTitle.setVisibility(View.VISIBLE);
                    fragment.fragment.fifthSeparator.setVisibility(View.VISIBLE);
                    fragment.fragment.fifthSectionTitle.setVisibility(View.VISIBLE);

                    fragment.fragment.appBar.setVisibility(View.VISIBLE);
                    fragment.fragment.errorContainer.setVisibility(View.GONE);

                } else {
                    // The empty branch hides every section and the app bar but leaves
                    // errorContainer as it was, so an error shown earlier stays visible.
                    fragment.fragment.homePreviewViewPager.setVisibility(View.GONE);
                    fragment.fragment.firstSectionList.setVisibility(View.GONE);
                    fragment.fragment.secondSectionList.setVisibility(View.GONE);
                    fragment.fragment.thirdSectionList.setVisibility(View.GONE);
                    fragment.fragment.fourthSectionList.setVisibility(View.GONE);
                    fragment.fragment.fifthSectionList.setVisibility(View.GONE);
                    fragment.fragment.sixthSectionList.setVisibility(View.GONE);
                    fragment.fragment.seventhSectionList.setVisibility(View.GONE);

                    fragment.fragment.firstSectionTitle.setVisibility(View.GONE);
                    fragment.fragment.firstSeparator.setVisibility(View.GONE);
                    fragment.fragment.secondSectionTitle.setVisibility(View.GONE);
                    fragment.fragment.secondSeparator.setVisibility(View.GONE);
                    fragment.fragment.thirdSeparator.setVisibility(View.GONE);
                    fragment.fragment.thirdSectionTitle.setVisibility(View.GONE);
                    fragment.fragment.fourthSeparator.setVisibility(View.GONE);
                    fragment.fragment.fourthSectionTitle.setVisibility(View.GONE);
                    fragment.fragment.fifthSeparator.setVisibility(View.GONE);
                    fragment.fragment.fifthSectionTitle.setVisibility(View.GONE);

                    fragment.fragment.appBar.setVisibility(View.GONE);
                }
                // Runs after both branches, so the spinner is hidden whether or not any data
                // arrived.
                fragment.fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            default:
                // The error path hides the spinner before showing the retry error, the same way
                // the other runnables do.
                fragment.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showErrorWithRetry(fragment.fragment);
                break;
        }
    }

}
