package app.core;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z0_2;

public abstract class EndlessScrollListener extends z0_2 {
    public abstract boolean isLoading();
    public abstract boolean isLastPage();
    public abstract void loadMore();

    public final GridLayoutManager layoutManager;
    public EndlessScrollListener(GridLayoutManager mgr) { this.layoutManager = mgr; }

    @Override public final void b(RecyclerView recyclerView, int dx, int dy) {
        int visible = layoutManager.v();
        int total = layoutManager.z();
        int firstVisible = layoutManager.I0();
        if (!isLastPage() && !isLoading() && (visible + firstVisible) >= total
                && firstVisible >= 0 && total >= 10) {
            loadMore();
        }
    }
}
