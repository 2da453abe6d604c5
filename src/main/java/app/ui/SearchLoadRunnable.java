/*
 * Runnable that applies one outcome of a search-page response to the SearchDialogFragment held by
 * its ResponseHandler, with the branch chosen by the mode given at construction. Mode 0, mode 2
 * and any other mode except 1 all set reachedEnd and hide both progress indicators; they differ
 * only in the message printed to standard output. Mode 1 handles a loaded page: it builds the
 * adapter for the first page, adds items on later pages, and always advances pageNumber.
 */
package app.ui;

import com.lanrivex.see.R;

import app.adapter.MediaListAdapter;
import app.scraper2.ResponseHandler;

import java.util.ArrayList;

public final class SearchLoadRunnable implements Runnable {
    public final int mode;
    public final ResponseHandler owner;

    public SearchLoadRunnable(ResponseHandler responseHandler, int i) {
        this.mode = i;
        this.owner = responseHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ResponseHandler responseHandler = this.owner;
        switch (i) {
            case 0:
                // The printed text is a fixed message ending in "[]", followed by the same
                // end-of-results handling as the other failure modes.
                StringBuilder sb = new StringBuilder("Empty JSON array ");
                sb.append("[");
                sb.append("]");
                System.out.println(sb.toString());
                SearchDialogFragment searchDialogFragment = (SearchDialogFragment) responseHandler.owner;
                searchDialogFragment.reachedEnd = true;
                searchDialogFragment.progressBar.setVisibility(8);
                ((SearchDialogFragment) responseHandler.owner).progressAnimation.setVisibility(8);
                return;
            case 1:
                ((SearchDialogFragment) responseHandler.owner).progressBar.setVisibility(8);
                SearchDialogFragment searchDialogFragment2 = (SearchDialogFragment) responseHandler.owner;
                searchDialogFragment2.progressAnimation.setVisibility(8);
                // For pageNumber 1 this is the first page, so the adapter is created below. From
                // pageNumber 2 on, resultItems is added to the existing adapter, but only when
                // page is not 1.
                if (searchDialogFragment2.pageNumber != 1) {
                    if (searchDialogFragment2.page != 1) {
                        ((SearchDialogFragment) responseHandler.owner).resultsAdapter.addItems(searchDialogFragment2.resultItems);
                    }
                    if (searchDialogFragment2.page >= searchDialogFragment2.pageLimit) {
                        ((SearchDialogFragment) responseHandler.owner).reachedEnd = true;
                    }
                    ((SearchDialogFragment) responseHandler.owner).loading = false;
                } else if (!searchDialogFragment2.favoriteItems.isEmpty()) {
                    SearchDialogFragment searchDialogFragment3 = (SearchDialogFragment) responseHandler.owner;
                    ArrayList arrayList = searchDialogFragment3.favoriteItems;
                    searchDialogFragment3.resultsAdapter = new MediaListAdapter(25, searchDialogFragment3.getActivity(), arrayList);
                    ((SearchDialogFragment) responseHandler.owner).progressAnimation.setVisibility(8);
                    ((SearchDialogFragment) responseHandler.owner).errorText.setVisibility(8);
                    ((SearchDialogFragment) responseHandler.owner).resultsList.setLayoutManager(((SearchDialogFragment) responseHandler.owner).gridLayout);
                    ((SearchDialogFragment) responseHandler.owner).resultsList.setAdapter(((SearchDialogFragment) responseHandler.owner).resultsAdapter);
                } else {
                    ((SearchDialogFragment) responseHandler.owner).errorText.setText(((SearchDialogFragment) responseHandler.owner).getResources().getString(R.string.fav));
                    ((SearchDialogFragment) responseHandler.owner).errorText.setVisibility(0);
                    ((SearchDialogFragment) responseHandler.owner).progressAnimation.setVisibility(8);
                }
                ((SearchDialogFragment) responseHandler.owner).pageNumber++;
                return;
            case 2:
                System.out.println("ELSE");
                SearchDialogFragment searchDialogFragment4 = (SearchDialogFragment) responseHandler.owner;
                searchDialogFragment4.reachedEnd = true;
                searchDialogFragment4.progressBar.setVisibility(8);
                ((SearchDialogFragment) responseHandler.owner).progressAnimation.setVisibility(8);
                return;
            default:
                System.out.println("CATCH");
                SearchDialogFragment searchDialogFragment5 = (SearchDialogFragment) responseHandler.owner;
                searchDialogFragment5.reachedEnd = true;
                searchDialogFragment5.progressBar.setVisibility(8);
                ((SearchDialogFragment) responseHandler.owner).progressAnimation.setVisibility(8);
                return;
        }
    }
}
