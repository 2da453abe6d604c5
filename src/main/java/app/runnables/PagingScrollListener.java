/*
 * Connects endless scrolling on a grid to one of several list and search screens, with step
 * choosing the screen. It overrides isLoading, isLastPage and loadMore of EndlessScrollListener,
 * which receives the grid's layout manager. Each method switches on step, casts target to that
 * screen's type, and reads or changes that screen's paging fields. loadMore sets the screen's busy
 * flag and advances its page counter before asking the screen to fetch.
 */
package app.runnables;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrivex.see.Server_SM.Activity.List_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.List_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.List_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.SearchActivity_SV;
import com.lanrivex.see.Server_ZO.Activity.List_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.SearchActivity_ZO;

import app.search2.SearchDialog;
import app.home.SearchDialogFragment;
import app.core.EndlessScrollListener;

public final class PagingScrollListener extends EndlessScrollListener {
    /**
     * Steps 0 to 6 map to fixed screen types: the SM, SO and SV lists, SV search, SearchDialog,
     * the ZO list and ZO search. Any other value means SearchDialogFragment.
     */
    public final int step;
    public final Object target;

    public PagingScrollListener(Object target, GridLayoutManager layoutManager, int step) {
        super(layoutManager);
        this.step = step;
        this.target = target;
    }

    @Override
    public final boolean isLoading() {
        int i = this.step;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((List_Activity_SM) obj).isLastPage;
            case 1:
                return ((List_Activity_SO) obj).isLastPage;
            case 2:
                return ((List_Activity_SV) obj).isLastPage;
            case 3:
                return ((SearchActivity_SV) obj).loading;
            case 4:
                return ((SearchDialog) obj).loading;
            case 5:
                return ((List_Activity_ZO) obj).isLastPage;
            case 6:
                return ((SearchActivity_ZO) obj).isLastPage;
            default:
                return ((SearchDialogFragment) obj).isLoading;
        }
    }

    @Override
    public final boolean isLastPage() {
        int i = this.step;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((List_Activity_SM) obj).isLoading;
            case 1:
                return ((List_Activity_SO) obj).isLoading;
            case 2:
                return ((List_Activity_SV) obj).isLoading;
            case 3:
                return ((SearchActivity_SV) obj).isLoadingMore;
            case 4:
                return ((SearchDialog) obj).hasMore;
            case 5:
                return ((List_Activity_ZO) obj).isLoading;
            case 6:
                return ((SearchActivity_ZO) obj).isLoading;
            default:
                return ((SearchDialogFragment) obj).isBusy;
        }
    }

    @Override
    public final void loadMore() {
        int i = this.step;
        Object obj = this.target;
        switch (i) {
            case 0:
                List_Activity_SM sM = (List_Activity_SM) obj;
                // The busy flag is set before the counter rises and the fetch starts; for example,
                // currentPage 1 becomes 2 and loadPage then runs with 2 already in place.
                sM.isLoading = true;
                sM.currentPage++;
                // The small progress bar is shown while the larger loading animation stays GONE
                // (8) during page loads.
                sM.progressBar.setVisibility(0);
                sM.loadingAnimation.setVisibility(8);
                sM.loadPage();
                return;
            case 1:
                List_Activity_SO sO = (List_Activity_SO) obj;
                sO.isLoading = true;
                sO.currentPage++;
                sO.progressBar.setVisibility(0);
                sO.loadingAnimation.setVisibility(8);
                sO.loadPage();
                return;
            case 2:
                List_Activity_SV sV = (List_Activity_SV) obj;
                sV.isLoading = true;
                sV.currentPage++;
                sV.progressBar.setVisibility(0);
                sV.loadingAnimation.setVisibility(8);
                sV.loadPage();
                return;
            case 3:
                // SV search counts pages in firstPage rather than currentPage and fetches through
                // the static loadSearchPage.
                SearchActivity_SV sV2 = (SearchActivity_SV) obj;
                sV2.isLoadingMore = true;
                sV2.firstPage++;
                sV2.progressBar.setVisibility(0);
                sV2.loadingAnimation.setVisibility(8);
                SearchActivity_SV.loadSearchPage(sV2);
                return;
            case 4:
                // For SearchDialog, the flag set here is hasMore, the same field isLastPage reads
                // for this case.
                SearchDialog searchDialog = (SearchDialog) obj;
                searchDialog.hasMore = true;
                searchDialog.currentPage++;
                searchDialog.progressBar.setVisibility(0);
                searchDialog.loadingAnimation.setVisibility(8);
                SearchDialog.fetchPage(searchDialog);
                return;
            case 5:
                List_Activity_ZO zO = (List_Activity_ZO) obj;
                zO.isLoading = true;
                zO.currentPage++;
                zO.progressBar.setVisibility(0);
                zO.loadingAnimation.setVisibility(8);
                zO.loadPage();
                return;
            case 6:
                SearchActivity_ZO zO2 = (SearchActivity_ZO) obj;
                zO2.isLoading = true;
                zO2.currentPage++;
                zO2.progressBar.setVisibility(0);
                zO2.loadingAnimation.setVisibility(8);
                SearchActivity_ZO.loadSearchPage(zO2);
                return;
            default:
                // For SearchDialogFragment, isBusy and firstPage act as the busy flag and page
                // counter.
                SearchDialogFragment searchDialogFragment = (SearchDialogFragment) obj;
                searchDialogFragment.isBusy = true;
                searchDialogFragment.firstPage++;
                searchDialogFragment.progressBar.setVisibility(0);
                searchDialogFragment.loadingAnimation.setVisibility(8);
                SearchDialogFragment.fetchPage(searchDialogFragment);
                return;
        }
    }
}
