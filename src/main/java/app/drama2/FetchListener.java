/*
 * Receives info, page-data and error callbacks and moves each onto the UI thread, dropping it when
 * the fragment has no activity. Errors go to HideLoadingTask for kind 0 and to HideLoadingRunnable
 * otherwise, both with kind 1. Both tasks hide the loading animation and show the retry button.
 */
package app.drama2;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.embed.DispatchTask;

public final class FetchListener implements InfoListener, DataListener {

    public final int kind;
    public final HomeFragment fragment;

    public FetchListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public void onError(String message) {
        switch (kind) {
            case 0:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideLoadingTask(this, 1));
                }
                break;
            default:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideLoadingRunnable(this, 1));
                }
                break;
        }
    }
    @Override
    public void onData(PageData data) {
        if (fragment.getActivity() != null) {
            // Data and info use the same DispatchTask class, told apart by codes 4 and 3.
            fragment.getActivity().runOnUiThread(new DispatchTask(this, 4, data));
        }
    }
    @Override
    public void onInfo(AppState state) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DispatchTask(this, 3, state));
        }
    }
}
