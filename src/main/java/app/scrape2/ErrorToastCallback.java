/*
 * Relays InfoListener callbacks to the UI thread for SearchFragment, and drops them when the
 * fragment has no activity.
 */
package app.scrape2;

import app.core.AppState;
import app.core.InfoListener;
import app.scraper2.TaskRunner;

public final class ErrorToastCallback implements InfoListener {
    public final SearchFragment fragment;

    public ErrorToastCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onError(String str) {
        SearchFragment searchFragment = this.fragment;
        if (searchFragment.getActivity() != null) {
            searchFragment.getActivity().runOnUiThread(new FragmentErrorToastRunnable(this, 1));
        }
    }

    @Override
    public final void onInfo(AppState appState) {
        SearchFragment searchFragment = this.fragment;
        if (searchFragment.getActivity() != null) {
            searchFragment.getActivity().runOnUiThread(new TaskRunner(this, 21, appState));
        }
    }
}
