/*
 * Reports an error message through Server_Activity_RO's static helpers, using the activity, and
 * for mode 0 also the page URL, taken from a LinkResolveCallback; it is meant to run on the UI
 * thread.
 */
package app.player;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

public final class ServerActionRunnable implements Runnable
{
    public final int mode;
    public final LinkResolveCallback holder;
    public final String value;

    public ServerActionRunnable(LinkResolveCallback holder, String value, int mode)
    {
        this.mode = mode;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run()
    {

        switch (mode)
        {
            // Mode 0 also passes the holder's page URL; any other mode shows only the message.
            case 0: Server_Activity_RO.showErrorWithUrl(holder.activity, value, holder.pageUrl); break;
            default: Server_Activity_RO.showError(holder.activity, value); break;

        }
    }

}
