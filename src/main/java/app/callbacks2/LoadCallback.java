/*
 * Receives a load's info, data and error events and moves each one onto the UI thread with
 * runOnUiThread, posting nothing when the fragment has no activity. onData and onInfo hand their
 * payload to TaskRunner with codes 5 and 4. onError posts a runnable that hides the loading view
 * and calls AnimeFragment.onLoadFinished.
 */
package app.callbacks2;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.scraper2.TaskRunner;

public final class LoadCallback implements InfoListener, DataListener
{
    public final AnimeFragment fragment;
    /**
     * Only onError reads this: 0 posts HideLoadingRunnable and any other value posts
     * HideLoadingTask, both built with kind 1.
     */
    public final int kind;
    public LoadCallback( AnimeFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onError(String message)
    {
        switch (kind)
        {
            case 0:
                if (fragment.getActivity() == null)
                {
                    return;
                }
                fragment.getActivity().runOnUiThread(new HideLoadingRunnable(this, 1));
                break;

            default:
                if (fragment.getActivity() == null)
                {
                    return;
                }
                fragment.getActivity().runOnUiThread(new HideLoadingTask(this, 1));
                break;
        }
    }


    @Override
    public final void onData(PageData page)
    {
        if (fragment.getActivity() == null)
        {
            return;
        }
        fragment.getActivity().runOnUiThread(new TaskRunner(this, 5, page));
    }

    @Override
    public final void onInfo(AppState state)
    {
        if (fragment.getActivity() == null)
        {
            return;
        }
        fragment.getActivity().runOnUiThread(new TaskRunner(this, 4, state));
    }
}
