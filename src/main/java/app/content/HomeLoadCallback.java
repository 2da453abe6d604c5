package app.content;

import android.app.Activity;

import com.lanrivex.see.Server_MO.MyApplication;

import app.browse2.ActionRunnable;
import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;

/**
 * Receives what the home tab fetches when the application holds none: kind 0 the site state, kind
 * 1 the page data. Each is handed to the fragment on its UI thread, and dropped once the fragment
 * is detached.
 */
public final class HomeLoadCallback implements InfoListener, DataListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeLoadCallback(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onInfo(AppState appState) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ActionRunnable(this.fragment, appState.weyak, 29));
        }
    }

    /**
     * The page data is kept where the application keeps its own, and the home is posted again
     * from it.
     */
    @Override
    public final void onData(PageData pageData) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                ((MyApplication) activity.getApplication()).interstitialListener = pageData;
                this.fragment.showCachedHome();
            });
        }
    }

    /**
     * Both kinds hide the loading animation and show the offline container, whose retry button
     * posts the home again.
     */
    @Override
    public final void onError(String message) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                this.fragment.loadingAnimation.setVisibility(8);
                this.fragment.offlineContainer.setVisibility(0);
                this.fragment.retryButton.setOnClickListener(new FragmentRetryClickListener(this.fragment, 1));
            });
        }
    }
}
