/*
 * Receives the results of a home-page fetch and hands each one to the UI thread as a Runnable. A
 * result is dropped if the fragment is no longer attached to an activity. Data goes to UiTask with
 * code 10 and info goes to UiTask with code 9. Errors go to HideLoadingTask for action 0 and to
 * HideProgressTask for any other action.
 */
package app.home;

import android.app.Activity;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.landario.UiTask;

public final class FetchCallback implements InfoListener, DataListener {
    public final int action;
    public final HomeFragment fragment;

    public FetchCallback(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onData(PageData pageData) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // getActivity() is read once into a local, so the null check and the posting both use
            // the same activity.
            activity.runOnUiThread(new UiTask(this, 10, pageData));
        }
    }

    @Override
    public final void onError(String str) {
        switch (this.action) {
            case 0:
                // Both error branches pass 1 to their task, and in both tasks that hides the
                // loading animation and shows the retry view.
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new HideLoadingTask(this, 1));
                }
                return;
            default:
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new HideProgressTask(this, 1));
                }
                return;
        }
    }

    @Override
    public final void onInfo(AppState appState) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UiTask(this, 9, appState));
        }
    }
}
