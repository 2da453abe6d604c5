/*
 * Receives load errors, page data and app state for HomeFragment, and moves each onto the UI
 * thread only while the fragment has an activity. Errors go to HidePageTask for type 0 and to
 * DismissProgressTask otherwise; data and state go to UiTask with codes 2 and 1.
 */
package app.search2;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;

import app.landario.UiTask;

public final class LoadListener implements InfoListener, DataListener {
    public final int type;
    public final HomeFragment fragment;

    public LoadListener(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override
    public void onError(String message) {
        // Both error tasks do the same UI work. A detached fragment drops the error without any
        // output.
        if (this.fragment.getActivity() != null) {
            if (this.type == 0) {
                this.fragment.getActivity().runOnUiThread(new HidePageTask(this, 1));
            } else {
                this.fragment.getActivity().runOnUiThread(new DismissProgressTask(this, 1));
            }
        }
    }

    @Override
    public void onData(PageData pageData) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new UiTask(this, 2, pageData));
        }
    }

    @Override
    public void onInfo(AppState appState) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new UiTask(this, 1, appState));
        }
    }
}
