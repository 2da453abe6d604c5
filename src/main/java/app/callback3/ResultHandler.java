/*
 * Listener for home data that forwards every event to the main thread. onData and onInfo wrap
 * their payload in a UiTask, with kinds 25 and 24. onError posts a task that hides the loader and
 * shows the retry view. Nothing is posted when the fragment has no activity.
 */
package app.callback3;

import app.task.UiTask;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;

public final class ResultHandler implements InfoListener, DataListener {
    public final int kind;
    public final HomeFragment fragment;

    public ResultHandler(HomeFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onData(PageData pageData) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new UiTask(this, 25, pageData));
        }
    }

    @Override
    public final void onError(String str) {
        // The error text is not used. Kind 0 posts HideLoaderTask and any other kind posts
        // HideSpinnerTask, both with kind 1, and both run the same steps.
        switch (this.kind) {
            case 0:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideLoaderTask(this, 1));
                    return;
                }
                return;
            default:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideSpinnerTask(this, 1));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onInfo(AppState state) {
        HomeFragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new UiTask(this, 24, state));
        }
    }
}
