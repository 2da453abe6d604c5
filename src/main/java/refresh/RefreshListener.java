package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.detail.HomeFragment;

/**
 * Swipe-to-refresh of the anime3rb (MP) home tab (app.detail.HomeFragment; the int only tells the
 * call site apart): the rows are emptied, the loader shown and the tab loaded again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;
    public final int kind;

    public RefreshListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        fragment.progressAnimation.setVisibility(android.view.View.VISIBLE);
        fragment.previewItems.clear();
        fragment.items.clear();
        fragment.secondaryItems.clear();
        fragment.loadData();
    }
}
