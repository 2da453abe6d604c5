package ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout's refresh listener under the name its implementors (app.search2.CallbackAdapter,
 * app.fragments2.MediaLoadCallback) give it: a pull to refresh runs their resetUi().
 */
public interface UiCallback extends SwipeRefreshLayout.OnRefreshListener {
    void resetUi();

    @Override
    default void onRefresh() {
        resetUi();
    }
}
