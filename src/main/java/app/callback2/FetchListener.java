/*
 * Receives data, info and error notices for a SeriesFragment and moves each one onto the UI
 * thread, skipping it when the fragment has no activity. An error ends in a task that hides the
 * loading animation and shows the retry button. Data and info go to DispatchTask with codes 25 and
 * 24, together with the received object.
 */
package app.callback2;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.detail.DispatchTask;

public final class FetchListener implements InfoListener, DataListener {
    public final int mode;
    public final SeriesFragment fragment;

    public FetchListener(SeriesFragment fragment, int mode){this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onError(String errNote) {

        switch (this.mode) {
            case 0 -> {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideProgressTask(this , 1));
                }
            }
            default -> {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideProgressRunnable(this , 1));
                }
            }
        }

    }

    @Override
    public void onData(PageData sData) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DispatchTask(this , 25, sData));
        }
    }

    @Override
    public void onInfo(AppState sInfo) {

        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DispatchTask(this , 24, sInfo));
        }

    }
}
