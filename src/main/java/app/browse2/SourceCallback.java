/*
 * Receives data, info and error callbacks for HomeFragment and forwards each one to the UI thread
 * as a runnable, dropping it when the fragment has no activity.
 */
package app.browse2;

import androidx.fragment.app.Fragment;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.extractor2.TaskRunnable;

public final class SourceCallback implements DataListener, InfoListener {
    public final int kind;
    public final HomeFragment fragment;

    public SourceCallback(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    /**
     * message is not passed on; only the chosen runnable, always built with code 1, learns that an
     * error happened.
     */
    @Override
    public final void onError(String message) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        // Kind 0 errors end through LoadingDoneRunnable, which hides the loading view. Other kinds
        // go through HideLoadingRunnable.
        switch (i) {
            case 0:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new LoadingDoneRunnable(this, 1));
                }
                return;
            default:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideLoadingRunnable(this, 1));
                }
                return;
        }
    }

    /**
     * Hands result, together with this callback, to TaskRunnable with code 23; the callback gives
     * it access to fragment.
     */
    @Override
    public final void onData(PageData result) {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new TaskRunnable(this, 23, result));
        }
    }

    /**
     * Same pattern as onData with code 22; neither onData nor onInfo looks at kind.
     */
    @Override
    public final void onInfo(AppState data) {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new TaskRunnable(this, 22, data));
        }
    }
}
