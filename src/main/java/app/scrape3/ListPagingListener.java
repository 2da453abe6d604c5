/*
 * Connects a List_Activity_FH to EndlessScrollListener paging over a GridLayoutManager. The two
 * query overrides read the activity's lastPage and loading flags. loadMore marks the activity as
 * loading, advances currentPage by one, shows the footer progress and hides the empty view before
 * it starts the request. Mode 0 fetches through loadItems, and any other mode through
 * loadMoreItems.
 */
package app.scrape3;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.EndlessScrollListener;

import com.lanrivex.see.Server_FH.Activity.List_Activity_FH;

public final class ListPagingListener extends EndlessScrollListener {

    public final List_Activity_FH activity;
    public final int mode;

    public ListPagingListener(List_Activity_FH activity, GridLayoutManager gridLayoutManager, int mode) {
        super(gridLayoutManager);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean isLoading() {
        switch (mode) {
            case 0:
                return activity.lastPage;
            default:
                return activity.lastPage;
        }
    }

    @Override
    public boolean isLastPage() {
        switch (mode) {
            case 0:
                return activity.loading;
            default:
                return activity.loading;
        }
    }

    @Override
    public void loadMore() {
        switch (mode) {
            case 0:
                // Setting loading first marks a request as in flight before the fetch begins.
                activity.loading = true;
                // The page number is advanced before the fetch, so the loader reads the page to
                // load; for example, 1 becomes 2.
                activity.currentPage++;
                activity.loadMoreProgress.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.loadItems();
                break;
            default:
                activity.loading = true;
                activity.currentPage++;
                activity.loadMoreProgress.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.loadMoreItems();
                break;

        }


    }
}
