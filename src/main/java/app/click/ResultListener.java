/*
 * Receives load results for a HomeFragment from callbacks and hands each one to the UI thread.
 * Errors become a runnable that hides the progress bar, while page data and app state go to a
 * DispatchTask with codes 20 and 19.
 */
package app.click;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.embed.DispatchTask;

public final class ResultListener implements InfoListener, DataListener {
    public final int mode;
    public final HomeFragment owner;

    public ResultListener(HomeFragment owner , int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onError(String msg) {
        // Mode 0 posts a ProgressHider and other modes a ProgressHideTask; both are built with
        // mode 1 and do the same UI work.
        switch (mode){
            case 0:
                // A null activity means the fragment is detached, so the result is dropped instead
                // of posted.
                if (owner.getActivity() != null) {
                    owner.getActivity().runOnUiThread(new ProgressHider(this, 1));
                }
                break;
            default:
                if (owner.getActivity() != null) {
                    owner.getActivity().runOnUiThread(new ProgressHideTask(this,1));
                }
                break;
        }
    }

    @Override
    public final void onData(PageData data) {
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new DispatchTask(this,20, data));
        }
    }

    @Override
    public final void onInfo(AppState data) {
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new DispatchTask(this ,19,data));
        }
    }
}
