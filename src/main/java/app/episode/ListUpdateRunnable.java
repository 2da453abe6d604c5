/*
 * Applies UI updates to the PO list screen after a page response, reading and writing that
 * activity's paging state through holder.owner. Action 0 handles an empty result by setting
 * isLastPage and hiding both spinners. Any other action hides the spinners, then builds the
 * adapter on the first load or appends items and updates the paging flags, and finally increments
 * loadCount.
 */
package app.episode;

import android.view.View;

import com.lanrivex.see.Server_PO.Activity.List_Activity_PO;

import app.adapter.MediaListAdapter;

import app.scraper2.ResponseHandler;

public final class ListUpdateRunnable implements Runnable {
    public final int action;
    public final ResponseHandler holder;

    public ListUpdateRunnable(ResponseHandler holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                System.out.println("Empty JSON array []");
                ((List_Activity_PO) holder.owner).isLastPage = true;
                ((List_Activity_PO) holder.owner).progressBar.setVisibility(View.GONE);
                ((List_Activity_PO) holder.owner).loadingAnimation.setVisibility(View.GONE);
                break;
            default:
                ((List_Activity_PO) holder.owner).progressBar.setVisibility(View.GONE);
                ((List_Activity_PO) holder.owner).loadingAnimation.setVisibility(View.GONE);
                // loadCount 1 marks the first load: a new MediaListAdapter is built from items and
                // attached together with the layout manager. The increment at the end sends later
                // runs to the else branch.
                if (((List_Activity_PO) holder.owner).loadCount == 1) {
                    ((List_Activity_PO) holder.owner).adapter = new MediaListAdapter(25, (((List_Activity_PO) holder.owner)), ((List_Activity_PO) holder.owner).items);
                    ((List_Activity_PO) holder.owner).recyclerView.setLayoutManager(((List_Activity_PO) holder.owner).layoutManager);
                    ((List_Activity_PO) holder.owner).recyclerView.setAdapter(((List_Activity_PO) holder.owner).adapter);
                } else {
                    // newItems are appended only when currentPage is not 1. For example, with
                    // currentPage 3 and totalPages 3, the items are added and then isLastPage
                    // becomes true.
                    if (((List_Activity_PO) holder.owner).currentPage != 1) {
                        ((List_Activity_PO) holder.owner).adapter.addItems(((List_Activity_PO) holder.owner).newItems);
                    }
                    if (((List_Activity_PO) holder.owner).currentPage >= ((List_Activity_PO) holder.owner).totalPages) {
                        ((List_Activity_PO) holder.owner).isLastPage = true;
                    }
                    ((List_Activity_PO) holder.owner).isLoading = false;
                }
                ((List_Activity_PO) holder.owner).loadCount++;
                break;
        }
    }
}
