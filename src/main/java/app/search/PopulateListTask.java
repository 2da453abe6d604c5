/*
 * Runs on the UI thread to show the outcome of a search scrape in the SearchDialogFragment held as
 * the ScrapeTask's owner. Mode 0 shows resultList in a grid, or the empty message when the list
 * has no items. Any other mode shows that message only when the task's target string is empty.
 */
package app.search;

import com.lanrivex.see.R;

import app.adapter.MediaListAdapter;
import app.scrape4.ScrapeTask;

public final class PopulateListTask implements Runnable {
    public final int mode;
    public final ScrapeTask target;
    public PopulateListTask(ScrapeTask scrapeTask, int i) { this.mode = i; this.target = scrapeTask; }
    @Override public final void run() {
        switch (this.mode) {
            // Visibility 8 is GONE and 0 is VISIBLE. Each run builds a new MediaListAdapter (mode
            // 16) over resultList, using the grid layout manager made in onCreateView.
            case 0: ((SearchDialogFragment) this.target.owner).progressBar.setVisibility(8); ((SearchDialogFragment) this.target.owner).loadingAnimation.setVisibility(8); if (!((SearchDialogFragment) this.target.owner).resultList.isEmpty()) { ((SearchDialogFragment) this.target.owner).searchAdapter = new MediaListAdapter(16, ((SearchDialogFragment) this.target.owner).getActivity(), ((SearchDialogFragment) this.target.owner).resultList); ((SearchDialogFragment) this.target.owner).searchRecycler.setLayoutManager(((SearchDialogFragment) this.target.owner).gridLayoutManager); ((SearchDialogFragment) this.target.owner).searchRecycler.setAdapter(((SearchDialogFragment) this.target.owner).searchAdapter); ((SearchDialogFragment) this.target.owner).loadingAnimation.setVisibility(8); ((SearchDialogFragment) this.target.owner).errorText.setVisibility(8); return; } ((SearchDialogFragment) this.target.owner).errorText.setText(((SearchDialogFragment) this.target.owner).getResources().getString(R.string.fav)); ((SearchDialogFragment) this.target.owner).errorText.setVisibility(0); ((SearchDialogFragment) this.target.owner).loadingAnimation.setVisibility(8); return;
            // The task's target must be a String or the cast throws; a non-empty target leaves the
            // error text untouched.
            default: ((SearchDialogFragment) this.target.owner).progressBar.setVisibility(8); ((SearchDialogFragment) this.target.owner).loadingAnimation.setVisibility(8); if (((String) this.target.target).isEmpty()) { ((SearchDialogFragment) this.target.owner).errorText.setText(((SearchDialogFragment) this.target.owner).getResources().getString(R.string.fav)); ((SearchDialogFragment) this.target.owner).errorText.setVisibility(0); return; } return;
        }
    }

}
