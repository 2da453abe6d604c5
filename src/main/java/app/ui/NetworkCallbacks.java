/*
 * Listener that forwards data, info and error events for the home fragment to the UI thread,
 * posting nothing once the fragment has no activity. Its mode only selects which hide-progress
 * task onError posts. onData and onInfo always post DispatchTask, with codes 17 and 16 and the
 * received object.
 */
package app.ui;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.detail.DispatchTask;

public final class NetworkCallbacks implements InfoListener, DataListener {
    public final HomeFragment fragment;
    public final int mode;


    public NetworkCallbacks(HomeFragment homeFragment,int i) {

        this.mode = i;
        this.fragment = homeFragment;
    }

    @Override
    public void onError(String e) {

        // Both branches post with mode 1, and both task classes run the same hide-and-retry steps
        // for it.
        switch (mode) {
            case 0:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideProgressTask(this,1));
                }
                break;
            default:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideProgressAltTask(this,1));
                }
                break;
        }

    }

    @Override
    public void onData(PageData data) {

        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DispatchTask(this,17,data));
        }
    }



    @Override
    public void onInfo(AppState info) {

        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DispatchTask(this,16,info));
        }
    }
}
