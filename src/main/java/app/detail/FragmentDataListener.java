/*
 * Relays results of background loading to the home fragment on the UI thread. Each callback first
 * checks that the fragment still has an activity, then posts a runnable there. onError picks
 * HideLoadingRunnable when kind is 0 and HideLoadingTask otherwise, both built with kind 1. onData
 * and onInfo hand their payload to TaskRunner with codes 29 and 28.
 */
package app.detail;

import androidx.fragment.app.Fragment;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.scraper2.TaskRunner;

public final class FragmentDataListener implements InfoListener, DataListener {
    public final int kind;
    public final HomeFragment homeFragment;

    public FragmentDataListener(HomeFragment fragment, int i) {
        this.kind = i;
        this.homeFragment = fragment;

    }

    @Override
    public final void onError(String reason) {
        if (this.kind == 0) {
            Fragment fragment = this.homeFragment;
            // getActivity() returns null once the fragment is detached, so in that case the update
            // is dropped.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new HideLoadingRunnable(this, 1));
            }
        } else {
            Fragment fragment2 = this.homeFragment;
            if (fragment2.getActivity() != null) {
                fragment2.getActivity().runOnUiThread(new HideLoadingTask(this, 1));
            }
        }
    }


    @Override
    public final void onData(PageData data) {
        Fragment fragment = this.homeFragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new TaskRunner(this, 29, data));
        }
    }


    @Override
    public final void onInfo(AppState info) {
        Fragment fragment = this.homeFragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new TaskRunner(this, 28, info));
        }
    }
}
