/*
 * Receives load results for HomeFragment and moves them onto the UI thread: errors post a
 * ListRefreshTask or HideLoadingRunnable depending on mode, while data and info are wrapped in a
 * DispatchTask with codes 9 and 8. Every callback first checks that the fragment still has an
 * activity and silently drops the result otherwise.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.core.AppState;
import app.detail.DispatchTask;

public final class FragmentResultHandler implements InfoListener, DataListener {
    public final int mode;

    public final HomeFragment fragment;

    public FragmentResultHandler(HomeFragment fragment, int mode) {
        super();

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onError(String message){
        // Mode 0 hands the error to ListRefreshTask; any other mode uses HideLoadingRunnable, both
        // built with mode 1.
        switch(this.mode){
            case 0:
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity()
                .runOnUiThread(new ListRefreshTask(this, 1));
            }

            return;
            default:
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().runOnUiThread(new HideLoadingRunnable(this, 1));
            }
        }

    }

    @Override
    public final void onData(PageData data){
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity()
            .runOnUiThread(new DispatchTask(this, 9, data));
        }
    }

    @Override
    public final void onInfo(AppState info){
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity()
            .runOnUiThread(new DispatchTask(this, 8, info));
        }

    }
}
