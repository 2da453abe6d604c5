/*
 * Runs on the UI thread for PostListCallback once the first row's data is in. Mode 0 creates a
 * MediaListAdapter over items2, attaches it to rowListOne with a horizontal layout, then shows or
 * hides the whole home layout depending on whether items2 has entries, and hides the progress bar
 * at the end either way. Any other mode hides the progress bar and shows the error and retry view.
 */
package app.browse;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;

public final class UpdateViewsRunnable implements Runnable{
    public final int mode;

    public final PostListCallback owner;

    public UpdateViewsRunnable(PostListCallback owner, int mode) {
        super();

        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run(){
        switch(this.mode){
            case 0:
            HomeFragment fragment = this.owner.fragment;
            // A new adapter replaces any earlier one on each run and is kept in the fragment's
            // previewAdapter field, which the following lines read back.
            this.owner.fragment.previewAdapter = new MediaListAdapter(24, fragment.getContext(), fragment.items2);
            fragment.rowListOne.setAdapter(fragment.previewAdapter);
            RecyclerView rowList = fragment.rowListOne;
            // Horizontal and not reversed, so the row scrolls sideways in item order.
            rowList.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
            fragment.previewAdapter.refreshItems();
            // Tells RecyclerView that item changes do not resize the list itself, letting it skip
            // a full relayout on updates.
            fragment.rowListOne.setHasFixedSize(true);
            // items2 alone decides the visibility of every section, so a non-empty first row shows
            // all listed sections even if the other rows have no data.
            if(!fragment.items2.isEmpty()) {
                fragment.homePreviewPager.setVisibility(View.VISIBLE);
                fragment.rowListOne.setVisibility(View.VISIBLE);
                fragment.rowListTwo.setVisibility(View.VISIBLE);
                fragment.rowListThree.setVisibility(View.VISIBLE);
                fragment.rowListFour.setVisibility(View.VISIBLE);
                // rowListFive and rowListSix stay hidden even when data is present.
                fragment.rowListFive.setVisibility(View.GONE);
                fragment.rowListSix.setVisibility(View.GONE);
                fragment.rowListSeven.setVisibility(View.VISIBLE);
                fragment.linearLabel2.setVisibility(View.VISIBLE);
                fragment.divider2.setVisibility(View.VISIBLE);
                fragment.linearLabel3.setVisibility(View.VISIBLE);
                fragment.divider3.setVisibility(View.VISIBLE);
                fragment.divider4.setVisibility(View.VISIBLE);
                fragment.linearLabel4.setVisibility(View.VISIBLE);
                fragment.divider5.setVisibility(View.VISIBLE);
                fragment.linearLabel5.setVisibility(View.VISIBLE);
                fragment.divider8.setVisibility(View.VISIBLE);
                fragment.linearLabel8.setVisibility(View.VISIBLE);
                fragment.appBarLayout.setVisibility(View.VISIBLE);
                // The error container is hidden only in this branch; when items2 is empty it keeps
                // whatever visibility it already had.
                fragment.errorContainer.setVisibility(View.GONE);
            } else {
                fragment.homePreviewPager.setVisibility(View.GONE);
                fragment.rowListOne.setVisibility(View.GONE);
                fragment.rowListTwo.setVisibility(View.GONE);
                fragment.rowListThree.setVisibility(View.GONE);
                fragment.rowListFour.setVisibility(View.GONE);
                fragment.rowListFive.setVisibility(View.GONE);
                fragment.rowListSix.setVisibility(View.GONE);
                fragment.rowListSeven.setVisibility(View.GONE);
                fragment.linearLabel2.setVisibility(View.GONE);
                fragment.divider2.setVisibility(View.GONE);
                fragment.linearLabel3.setVisibility(View.GONE);
                fragment.divider3.setVisibility(View.GONE);
                fragment.divider4.setVisibility(View.GONE);
                fragment.linearLabel4.setVisibility(View.GONE);
                fragment.divider5.setVisibility(View.GONE);
                fragment.linearLabel5.setVisibility(View.GONE);
                fragment.divider8.setVisibility(View.GONE);
                fragment.linearLabel8.setVisibility(View.GONE);
                fragment.appBarLayout.setVisibility(View.GONE);
            }

            // Runs after either branch, so the spinner is hidden whether or not any items arrived.
            fragment.progressBar.setVisibility(View.GONE);
            return;
            default:
            this.owner.fragment.progressBar.setVisibility(View.GONE);
            HomeFragment.showErrorAndRetry(this.owner.fragment);
        }
    }
}
