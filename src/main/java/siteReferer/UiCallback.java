package siteReferer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout.OnRefreshListener under the app's name: a pull on a home tab resets its views
 * and reloads (resetViews); callbacks that override onRefresh itself need no resetViews.
 */
public interface UiCallback extends SwipeRefreshLayout.OnRefreshListener {
    default void resetViews() {
    }

    @Override
    default void onRefresh() {
        resetViews();
    }
}
