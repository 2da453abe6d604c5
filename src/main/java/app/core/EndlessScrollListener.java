/*
 * Calls loadMore from scroll events once the grid's last item is on screen, unless the subclass
 * reports that a load is running or that the last page is reached.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public abstract boolean isLoading();
    public abstract boolean isLastPage();
    public abstract void loadMore();

    public final GridLayoutManager layoutManager;
    public EndlessScrollListener(GridLayoutManager mgr) { this.layoutManager = mgr; }

    @Override public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visible = layoutManager.getChildCount();
        int total = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        // Example: 6 children shown from position 14 of 20 items gives 6 + 14 = 20 ≥ 20, so it
        // loads; grids under 10 items or with no visible item (position -1) never trigger.
        if (!isLastPage() && !isLoading() && (visible + firstVisible) >= total
                && firstVisible >= 0 && total >= 10) {
            loadMore();
        }
    }
}
