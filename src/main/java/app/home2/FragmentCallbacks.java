/*
 * Implements both listener interfaces for a HomeFragment and moves each result onto the UI thread.
 * Info and page data are wrapped in a TaskRunnable, with code 4 or 5 and this object as holder.
 * Errors post a runnable chosen by kind. Every callback first checks getActivity(), so a result
 * that arrives after the fragment is detached is dropped.
 */
package app.home2;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.extractor2.TaskRunnable;

public final class FragmentCallbacks implements InfoListener, DataListener {

    /**
     * Only onError reads kind; onData and onInfo ignore it.
     */
    public final int kind;
    public final HomeFragment fragment;

    public FragmentCallbacks(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onError(String str) {
        switch (this.kind) {
            case 0: {
                // Kind 0 posts HideProgressRunnable with kind 1, whose run hides loadingAnimation
                // and shows the offline view.
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new HideProgressRunnable(this, 1));
                    return;
                }
                return;
            }
            default: {
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new HideProgressRunnable2(this, 1));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onData(PageData infoModel) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new TaskRunnable(this, 5, infoModel));
        }
    }

    @Override
    public final void onInfo(AppState appInfo) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new TaskRunnable(this, 4, appInfo));
        }
    }

}
