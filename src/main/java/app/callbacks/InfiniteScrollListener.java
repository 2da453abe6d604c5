/*
 * Adapts one paging grid screen to the EndlessScrollListener base by choosing, from the integer
 * type, which concrete screen class target is cast to. isLoading and isLastPage each return one
 * boolean field of that screen. loadMore sets a flag, advances the screen's page counter, swaps
 * its loading widgets and starts the next fetch. All three methods use the same type-to-class
 * table, so type and target must be paired to match, or the first call throws ClassCastException.
 * Types 0 to 28 are listed, and any other value, negative included, maps to
 * app.home2.SearchDialogFragment.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.EndlessScrollListener;
import app.detail.ServerSearchDialog;

import com.lanrivex.see.Server_BO.Activity.List_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.List_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.List_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.SearchActivity_DS;
import com.lanrivex.see.Server_FO.Activity.List_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.SearchActivity_FO;
import com.lanrivex.see.Server_FS.Activity.List_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.SearchActivity_FS;
import com.lanrivex.see.Server_HB.Activity.List_Activity_HB;
import com.lanrivex.see.Server_JO.Activity.List_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.List_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.SearchActivity_Mo;
import com.lanrivex.see.Server_MP.Activity.List_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.SearchActivity_MP;
import com.lanrivex.see.Server_PM.Activity.List_Activity_PM;
import com.lanrivex.see.Server_PO.Activity.List_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.SearchActivity_PO;
import com.lanrivex.see.Server_RO.Activity.List_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.SearchActivity_RO;
import com.lanrivex.see.Server_SA.Activity.List_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.SearchActivity_SA;

public final class InfiniteScrollListener extends EndlessScrollListener {

    /**
     * Selects the screen class in every switch below. It is final, so one listener serves one kind
     * of screen for its whole lifetime.
     */
    public final int type;
    /**
     * Held as Object because the screens share no common type here. Each method casts it to the
     * class that type selects, so it must be an instance of that class.
     */
    public final Object target;

    /**
     * The GridLayoutManager goes straight to the base class; nothing in this class reads it again.
     */
    public InfiniteScrollListener(Object target, GridLayoutManager layoutManager, int type) {
        super(layoutManager);
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean isLoading() {
        // Returns whichever boolean each screen keeps for this check. The field names differ by
        // screen: loading, isLoading, loaded for 8, pathSearch1 for 15 and reachedEnd for 23. They
        // are read as they stand.
        switch (type) {

            // Cases 0, 1, 2, 6, 9, 12, 13, 14, 17, 20, 21, 24 and 27 are list screens. Cases 3, 7,
            // 10, 15, 18, 22, 25 and 28 are search activities. The rest, default included, are
            // search fragments or dialogs. The same numbering holds in isLastPage and loadMore.
            case 0:
                return ((List_Activity_BO) target).loading;

            case 1:
                return ((List_Activity_CM) target).loading;

            case 2:
                return ((List_Activity_DS) target).isLoading;

            case 3:
                return ((SearchActivity_DS) target).loading;

            case 4:
                // Several packages each have a class named SearchDialogFragment, so these cases
                // use fully qualified names to reach the right one. Only ServerSearchDialog among
                // the dialogs is imported.
                return ((app.drama2.SearchDialogFragment) target).loading;

            case 5:
                return ((app.home4.SearchDialogFragment) target).loading;

            case 6:
                return ((List_Activity_FO) target).isLoading;

            case 7:
                return ((SearchActivity_FO) target).loading;

            case 8:
                return ((app.click.SearchDialogFragment) target).loaded;

            case 9:
                return ((List_Activity_FS) target).loading;

            case 10:
                return ((SearchActivity_FS) target).loading;

            case 11:
                return ((app.fragments.SearchDialogFragment) target).isLoading;

            case 12:
                return ((List_Activity_HB) target).loading;

            case 13:
                return ((List_Activity_JO) target).loading;

            case 14:
                return ((List_Activity_MO) target).loading;

            case 15:
                return ((SearchActivity_Mo) target).pathSearch1;

            case 16:
                return ((app.scrape2.SearchDialogFragment) target).loading;

            case 17:
                return ((List_Activity_MP) target).loading;

            case 18:
                return ((SearchActivity_MP) target).loading;

            case 19:
                return ((ServerSearchDialog) target).loading;

            case 20:
                return ((List_Activity_PM) target).loading;

            case 21:
                return ((List_Activity_PO) target).loading;

            case 22:
                return ((SearchActivity_PO) target).loading;

            case 23:
                return ((app.ui.SearchDialogFragment) target).reachedEnd;

            case 24:
                return ((List_Activity_RO) target).loading;

            case 25:
                return ((SearchActivity_RO) target).loading;

            case 26:
                return ((app.callback2.SearchDialogFragment) target).isLoading;

            case 27:
                return ((List_Activity_SA) target).loading;

            case 28:
                return ((SearchActivity_SA) target).loading;

            // Any type outside 0 to 28 lands here. The target is then treated as an app.home2
            // fragment and throws ClassCastException if it is anything else.
            default:
                return ((app.home2.SearchDialogFragment) target).isLoading;
        }
    }

    @Override
    public boolean isLastPage() {
        // Each case returns one boolean from the screen. For most types it is the same field
        // loadMore sets to true: hasMore, hasMorePages, hasRetried for 16, finished for 19,
        // isLoading for 8 and loading for 23. For 2 and 6 it is a separate isLastPage field that
        // loadMore leaves alone.
        switch (type) {

            case 0:
                return ((List_Activity_BO) target).hasMore;

            case 1:
                return ((List_Activity_CM) target).hasMore;

            case 2:
                // List_Activity_DS here and List_Activity_FO in case 6 keep a dedicated isLastPage
                // field, so for them this result does not change when loadMore runs.
                return ((List_Activity_DS) target).isLastPage;

            case 3:
                return ((SearchActivity_DS) target).hasMore;

            case 4:
                return ((app.drama2.SearchDialogFragment) target).hasMore;

            case 5:
                return ((app.home4.SearchDialogFragment) target).hasMore;

            case 6:
                return ((List_Activity_FO) target).isLastPage;

            case 7:
                return ((SearchActivity_FO) target).hasMore;

            case 8:
                // For type 8 the result comes from isLoading, the field loadMore sets, while the
                // isLoading method reads loaded instead.
                return ((app.click.SearchDialogFragment) target).isLoading;

            case 9:
                return ((List_Activity_FS) target).hasMore;

            case 10:
                return ((SearchActivity_FS) target).hasMore;

            case 11:
                return ((app.fragments.SearchDialogFragment) target).hasMorePages;

            case 12:
                return ((List_Activity_HB) target).hasMore;

            case 13:
                return ((List_Activity_JO) target).hasMore;

            case 14:
                return ((List_Activity_MO) target).hasMore;

            case 15:
                return ((SearchActivity_Mo) target).hasMore;

            case 16:
                return ((app.scrape2.SearchDialogFragment) target).hasRetried;

            case 17:
                return ((List_Activity_MP) target).hasMore;

            case 18:
                return ((SearchActivity_MP) target).hasMore;

            case 19:
                return ((ServerSearchDialog) target).finished;

            case 20:
                return ((List_Activity_PM) target).hasMore;

            case 21:
                return ((List_Activity_PO) target).hasMore;

            case 22:
                return ((SearchActivity_PO) target).hasMore;

            case 23:
                // For type 23 the result comes from loading, the field loadMore sets, while the
                // isLoading method reads reachedEnd instead.
                return ((app.ui.SearchDialogFragment) target).loading;

            case 24:
                return ((List_Activity_RO) target).hasMore;

            case 25:
                return ((SearchActivity_RO) target).hasMore;

            case 26:
                return ((app.callback2.SearchDialogFragment) target).hasMore;

            case 27:
                return ((List_Activity_SA) target).hasMore;

            case 28:
                return ((SearchActivity_SA) target).hasMore;

            default:
                return ((app.home2.SearchDialogFragment) target).hasMore;
        }
    }

    @Override
    public void loadMore() {
        // In every case but 2 and 6, the field set to true is the one isLastPage reads for that
        // type, so isLastPage reports true after this until something resets it; 2 and 6 set the
        // flag isLoading reads, which the screen's answer clears.
        switch (type) {

            // List screens 0 and 13 show progressView and hide backButton. The other list screens
            // use progressBar and loadingAnimation in those same roles. The indicator change comes
            // before loadList, so it is already visible when the request starts.
            case 0:
                List_Activity_BO activity0 = (List_Activity_BO) target;
                // For type 0, isLastPage returns true from this line on until something clears
                // hasMore.
                activity0.hasMore = true;
                // The counter is raised before the fetch call, so anything that call reads from
                // page already sees the next value. For example, page 3 becomes 4 before loadList
                // runs.
                activity0.page++;
                activity0.progressView.setVisibility(View.VISIBLE);
                activity0.backButton.setVisibility(View.GONE);
                activity0.loadList();
                break;

            case 1:
                List_Activity_CM activity1 = (List_Activity_CM) target;
                activity1.hasMore = true;
                activity1.page++;
                activity1.progressBar.setVisibility(View.VISIBLE);
                activity1.loadingAnimation.setVisibility(View.GONE);
                activity1.loadList();
                break;

            case 2:
                List_Activity_DS activity2 = (List_Activity_DS) target;
                // Unlike most types, the flag set here is the one isLoading returns. This screen
                // therefore reports busy until its own code clears isLoading, and isLastPage is
                // not touched.
                activity2.isLoading = true;
                activity2.page++;
                activity2.progressBar.setVisibility(View.VISIBLE);
                activity2.loadingAnimation.setVisibility(View.GONE);
                activity2.loadList();
                break;

            // Search activities reverse the list-screen pattern: backButton becomes visible and
            // progressView is hidden. The static fetchPage is then called with the activity
            // itself.
            case 3:
                SearchActivity_DS activity3 = (SearchActivity_DS) target;
                activity3.hasMore = true;
                activity3.pageNumber++;
                activity3.backButton.setVisibility(View.VISIBLE);
                activity3.progressView.setVisibility(View.GONE);
                SearchActivity_DS.fetchPage(activity3);
                break;

            case 4:
                app.drama2.SearchDialogFragment fragment4 = (app.drama2.SearchDialogFragment) target;
                fragment4.hasMore = true;
                fragment4.page++;
                fragment4.progressBar.setVisibility(View.VISIBLE);
                fragment4.loadingAnimation.setVisibility(View.GONE);
                // Fragments and dialogs start their load through static methods that take the
                // instance as their argument, not through an instance loadList.
                app.drama2.SearchDialogFragment.fetchPage(fragment4);
                break;

            case 5:
                app.home4.SearchDialogFragment fragment5 = (app.home4.SearchDialogFragment) target;
                fragment5.hasMore = true;
                fragment5.currentPage++;
                fragment5.progressBar.setVisibility(View.VISIBLE);
                fragment5.loadingAnimation.setVisibility(View.GONE);
                app.home4.SearchDialogFragment.fetchPage(fragment5);
                break;

            case 6:
                List_Activity_FO activity6 = (List_Activity_FO) target;
                activity6.isLoading = true;
                activity6.page++;
                activity6.progressBar.setVisibility(View.VISIBLE);
                activity6.loadingAnimation.setVisibility(View.GONE);
                activity6.loadList();
                break;

            case 7:
                SearchActivity_FO activity7 = (SearchActivity_FO) target;
                activity7.hasMore = true;
                activity7.pageNumber++;
                activity7.backButton.setVisibility(View.VISIBLE);
                activity7.progressView.setVisibility(View.GONE);
                SearchActivity_FO.fetchPage(activity7);
                break;

            case 8:
                app.click.SearchDialogFragment fragment8 = (app.click.SearchDialogFragment) target;
                fragment8.isLoading = true;
                // Type 8 advances currentSection. Every other case raises its own per-screen
                // counter by one: page, pageNumber, currentPage, startPage, nextPage or maxPage.
                fragment8.currentSection++;
                fragment8.progressBar.setVisibility(View.VISIBLE);
                fragment8.loadingAnimation.setVisibility(View.GONE);
                app.click.SearchDialogFragment.fetchPage(fragment8);
                break;

            case 9:
                List_Activity_FS activity9 = (List_Activity_FS) target;
                activity9.hasMore = true;
                activity9.page++;
                activity9.progressBar.setVisibility(View.VISIBLE);
                activity9.loadingAnimation.setVisibility(View.GONE);
                activity9.loadList();
                break;

            case 10:
                SearchActivity_FS activity10 = (SearchActivity_FS) target;
                activity10.hasMore = true;
                activity10.pageNumber++;
                activity10.backButton.setVisibility(View.VISIBLE);
                activity10.progressView.setVisibility(View.GONE);
                SearchActivity_FS.fetchPage(activity10);
                break;

            case 11:
                app.fragments.SearchDialogFragment fragment11 = (app.fragments.SearchDialogFragment) target;
                fragment11.hasMorePages = true;
                fragment11.startPage++;
                // Only this case and the default show loadingBar instead of progressBar as the
                // busy indicator.
                fragment11.loadingBar.setVisibility(View.VISIBLE);
                fragment11.loadingAnimation.setVisibility(View.GONE);
                app.fragments.SearchDialogFragment.fetchPage(fragment11);
                break;

            case 12:
                List_Activity_HB activity12 = (List_Activity_HB) target;
                activity12.hasMore = true;
                activity12.page++;
                activity12.progressBar.setVisibility(View.VISIBLE);
                activity12.loadingAnimation.setVisibility(View.GONE);
                activity12.loadList();
                break;

            case 13:
                List_Activity_JO activity13 = (List_Activity_JO) target;
                activity13.hasMore = true;
                activity13.page++;
                activity13.progressView.setVisibility(View.VISIBLE);
                activity13.backButton.setVisibility(View.GONE);
                activity13.loadList();
                break;

            case 14:
                List_Activity_MO activity14 = (List_Activity_MO) target;
                activity14.hasMore = true;
                activity14.page++;
                activity14.progressBar.setVisibility(View.VISIBLE);
                activity14.loadingAnimation.setVisibility(View.GONE);
                activity14.loadList();
                break;

            case 15:
                SearchActivity_Mo activity15 = (SearchActivity_Mo) target;
                activity15.hasMore = true;
                activity15.pageNumber++;
                activity15.backButton.setVisibility(View.VISIBLE);
                activity15.progressView.setVisibility(View.GONE);
                SearchActivity_Mo.fetchPage(activity15);
                break;

            case 16:
                app.scrape2.SearchDialogFragment fragment16 = (app.scrape2.SearchDialogFragment) target;
                // Type 16 sets hasRetried, the field its isLastPage returns. It loads through
                // loadResults with the fixed arguments 3 and 1000 instead of a fetchPage method.
                fragment16.hasRetried = true;
                fragment16.nextPage++;
                fragment16.progressBar.setVisibility(View.VISIBLE);
                fragment16.loadingAnimation.setVisibility(View.GONE);
                fragment16.loadResults(3, 1000);
                break;

            case 17:
                List_Activity_MP activity17 = (List_Activity_MP) target;
                activity17.hasMore = true;
                activity17.page++;
                activity17.progressBar.setVisibility(View.VISIBLE);
                activity17.loadingAnimation.setVisibility(View.GONE);
                activity17.loadList();
                break;

            case 18:
                SearchActivity_MP activity18 = (SearchActivity_MP) target;
                activity18.hasMore = true;
                activity18.pageNumber++;
                activity18.backButton.setVisibility(View.VISIBLE);
                activity18.progressView.setVisibility(View.GONE);
                SearchActivity_MP.fetchPage(activity18);
                break;

            case 19:
                ServerSearchDialog dialog = (ServerSearchDialog) target;
                // finished is what isLastPage reports for type 19, and maxPage is the counter
                // raised before fetchPage runs.
                dialog.finished = true;
                dialog.maxPage++;
                dialog.progressBar.setVisibility(View.VISIBLE);
                dialog.loadingAnimation.setVisibility(View.GONE);
                ServerSearchDialog.fetchPage(dialog);
                break;

            case 20:
                List_Activity_PM activity20 = (List_Activity_PM) target;
                activity20.hasMore = true;
                activity20.page++;
                activity20.progressBar.setVisibility(View.VISIBLE);
                activity20.loadingAnimation.setVisibility(View.GONE);
                activity20.loadList();
                break;

            case 21:
                List_Activity_PO activity21 = (List_Activity_PO) target;
                activity21.hasMore = true;
                activity21.page++;
                activity21.progressBar.setVisibility(View.VISIBLE);
                activity21.loadingAnimation.setVisibility(View.GONE);
                activity21.loadList();
                break;

            case 22:
                SearchActivity_PO activity22 = (SearchActivity_PO) target;
                activity22.hasMore = true;
                activity22.pageNumber++;
                activity22.backButton.setVisibility(View.VISIBLE);
                activity22.progressView.setVisibility(View.GONE);
                SearchActivity_PO.fetchPage(activity22);
                break;

            case 23:
                app.ui.SearchDialogFragment fragment23 = (app.ui.SearchDialogFragment) target;
                fragment23.loading = true;
                fragment23.page++;
                fragment23.progressBar.setVisibility(View.VISIBLE);
                // This fragment names its animation view progressAnimation and hides it the same
                // way the others hide loadingAnimation.
                fragment23.progressAnimation.setVisibility(View.GONE);
                app.ui.SearchDialogFragment.fetchPage(fragment23);
                break;

            case 24:
                List_Activity_RO activity24 = (List_Activity_RO) target;
                activity24.hasMore = true;
                activity24.page++;
                activity24.progressBar.setVisibility(View.VISIBLE);
                activity24.loadingAnimation.setVisibility(View.GONE);
                activity24.loadList();
                break;

            case 25:
                SearchActivity_RO activity25 = (SearchActivity_RO) target;
                activity25.hasMore = true;
                activity25.pageNumber++;
                activity25.backButton.setVisibility(View.VISIBLE);
                activity25.progressView.setVisibility(View.GONE);
                SearchActivity_RO.fetchPage(activity25);
                break;

            case 26:
                app.callback2.SearchDialogFragment fragment26 = (app.callback2.SearchDialogFragment) target;
                fragment26.hasMore = true;
                fragment26.pageNumber++;
                fragment26.progressBar.setVisibility(View.VISIBLE);
                fragment26.loadingAnimation.setVisibility(View.GONE);
                // Type 26 starts its load through fetchResults instead of fetchPage.
                app.callback2.SearchDialogFragment.fetchResults(fragment26);
                break;

            case 27:
                List_Activity_SA activity27 = (List_Activity_SA) target;
                activity27.hasMore = true;
                activity27.page++;
                activity27.progressBar.setVisibility(View.VISIBLE);
                activity27.loadingAnimation.setVisibility(View.GONE);
                activity27.loadList();
                break;

            case 28:
                SearchActivity_SA activity28 = (SearchActivity_SA) target;
                activity28.hasMore = true;
                activity28.pageNumber++;
                activity28.backButton.setVisibility(View.VISIBLE);
                activity28.progressView.setVisibility(View.GONE);
                SearchActivity_SA.fetchPage(activity28);
                break;

            default:
                // Reached for any type not listed, as in the other two methods, so all three
                // defaults cast to the same class.
                app.home2.SearchDialogFragment fragment29 = (app.home2.SearchDialogFragment) target;
                fragment29.hasMore = true;
                fragment29.page++;
                fragment29.loadingBar.setVisibility(View.VISIBLE);
                fragment29.loadingAnimation.setVisibility(View.GONE);
                app.home2.SearchDialogFragment.fetchPage(fragment29);
                break;
        }
    }
}
