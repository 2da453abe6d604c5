package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout's refresh listener under the name its implementors (app.ads.ResultDispatcher,
 * app.media.sources.DelayedTask) give it: they are handed to setOnRefreshListener.
 */
public interface UiCallback extends SwipeRefreshLayout.OnRefreshListener {
}
