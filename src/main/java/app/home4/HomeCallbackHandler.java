/*
 * Takes the results of the fetch started by HomeFragment.loadContent and relays each one to the
 * main thread with runOnUiThread. Each callback is dropped without effect when the fragment has no
 * activity.
 */
package app.home4;

import androidx.fragment.app.Fragment;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.embed.DispatchTask;

public final class HomeCallbackHandler implements InfoListener, DataListener {
    public final int type;
    public final HomeFragment owner;

    public HomeCallbackHandler(HomeFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onError(String message) {
        int mode = this.type;
        Fragment fragment = this.owner;
        // HomeFragment.loadContent passes type 0, which posts RetryButtonTask; other types post
        // RetryButtonAltTask. Both tasks hide the loading animation and show the offline state,
        // and the 1 they receive selects their default branch.
        switch(mode) {
            case 0:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new RetryButtonTask(this, 1));
                }
                break;
            default:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new RetryButtonAltTask(this, 1));
                }
        }

    }

    @Override
    public final void onData(PageData pageData) {
        if (this.owner.getActivity() != null) {
            this.owner.getActivity().runOnUiThread(new DispatchTask(this, 12, pageData));
        }
    }

    @Override
    public final void onInfo(AppState appState) {
        HomeFragment fragment = this.owner;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DispatchTask(this, 11, appState));
        }

    }
}
