/*
 * Hides the loading view of the activity held by a LinkResolveCallback; the mode value is stored,
 * but every branch makes the same GONE call. Post it through runOnUiThread, since it changes a
 * view.
 */
package app.player;

import android.view.View;

public final class HideViewRunnable implements Runnable
{
    public final int mode;
    public final LinkResolveCallback holder;

    public HideViewRunnable(LinkResolveCallback holder, int mode)
    {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run()
    {

        switch (mode)
        {
            case 0: holder.activity.loadingView.setVisibility(View.GONE); break;
            case 1:holder.activity.loadingView.setVisibility(View.GONE); break;
            default:holder.activity.loadingView.setVisibility(View.GONE); break;

        }
    }

}
