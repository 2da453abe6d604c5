/*
 * Supplies paging state and the next-page load for an endless-scroll grid in SearchActivity_FH. It
 * reads the activity's loading and lastPage flags. When more results are requested, it advances
 * currentPage before calling one of two static loaders. Kind 0 uses loadResultsPrimary and every
 * other kind uses loadResultsSecondary; both state queries behave the same for all kinds.
 */
package app.scrape3;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrivex.see.Server_FH.Activity.SearchActivity_FH;

import app.core.EndlessScrollListener;

public final class SearchPagingListener extends EndlessScrollListener {

    public final int kind;
    public final SearchActivity_FH activity;

    public SearchPagingListener(SearchActivity_FH activity, GridLayoutManager layoutManager, int kind) {
        super(layoutManager);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean isLoading() {
        switch (kind) {
            case 0:
                return activity.loading;

            default:
                return activity.loading;
        }
    }

    @Override
    public final boolean isLastPage() {
        switch (kind) {
            case 0:
                return activity.lastPage;

            default:
                return activity.lastPage;
        }
    }

    @Override
    public final void loadMore() {
        // lastPage is set before loading, so isLastPage reports true while the page is fetched,
        // until the flag is cleared. currentPage rises first, so a loader reading it sees page 2
        // after page 1.
        switch (kind) {
            case 0:
                activity.lastPage = true;
                activity.currentPage++;
                // The back button is shown and progressView hidden before the loader runs.
                activity.backButton.setVisibility(View.VISIBLE);
                activity.progressView.setVisibility(View.GONE);
                SearchActivity_FH.loadResultsPrimary(activity);
                break;

            default:
                activity.lastPage = true;
                activity.currentPage++;
                activity.backButton.setVisibility(View.VISIBLE);
                activity.progressView.setVisibility(View.GONE);
                SearchActivity_FH.loadResultsSecondary(activity);
                break;
        }
    }
}
