/*
 * LoadCallback.onError posts this runnable for kinds other than 0. Like HideLoadingRunnable, it
 * hides the fragment's loading view and then calls AnimeFragment.onLoadFinished, and both of its
 * branches do exactly that, so kind has no effect.
 */
package app.callbacks2;

import android.view.View;

public final class HideLoadingTask implements Runnable
{
    public final int kind;
    public final LoadCallback host;

    public HideLoadingTask(LoadCallback host, int kind)
    {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                host.fragment.loadingView.setVisibility(View.GONE);
                AnimeFragment.onLoadFinished(host.fragment);
                break;

            default:
                host.fragment.loadingView.setVisibility(View.GONE);
                AnimeFragment.onLoadFinished(host.fragment);
                break;
        }
    }
}
