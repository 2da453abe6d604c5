package androidx.lifecycle;

import android.view.View;

import app.callback2.SearchDialogFragment;
import app.scrape.ResponseRouter;

/**
 * Shows one page of the RO search sheet's results on the UI thread (R8 merged this runnable with
 * others; kind 3 is the one kept): the page's posters, gathered in the sheet's pendingItems,
 * join its list; when the answer held no posters and the list is still empty the "not found"
 * message shows. The page's JSON travels along for the log.
 */
public final class RoSearchPageTask implements Runnable {
    public final Object target;
    public final boolean empty;
    public final String json;
    public final int kind;

    public RoSearchPageTask(Object target, boolean empty, String json, int kind) {
        this.target = target;
        this.empty = empty;
        this.json = json;
        this.kind = kind;
    }

    @Override
    public void run() {
        SearchDialogFragment fragment = (SearchDialogFragment) ((ResponseRouter) target).owner;
        fragment.isLoading = false;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loadingAnimation.setVisibility(View.GONE);
        fragment.searchArrayList.addAll(fragment.pendingItems);
        fragment.pendingItems.clear();
        if (empty && fragment.searchArrayList.isEmpty()) {
            fragment.notFoundMessage.setVisibility(View.VISIBLE);
            return;
        }
        fragment.notFoundMessage.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        if (fragment.searchAdapter != null) {
            fragment.searchAdapter.notifyDataSetChanged();
        }
    }
}
