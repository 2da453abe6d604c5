/*
 * Shows a long toast with one fixed error message, using the context of the ServerListAdapter held
 * in holder.second. kind picks a branch, but both branches show the same text.
 */
package app.ui.adapters2;

import android.widget.Toast;

import app.adapter.ServerListAdapter;
import ui.color.ResourceHolder;

public final class ErrorToastRunnable implements Runnable {

    public final int kind;
    public final ResourceHolder holder;

    public ErrorToastRunnable(ResourceHolder h, int i) {
        kind = i;
        holder = h;
    }

    @Override
    public void run() {
        // holder.second must be a ServerListAdapter or the cast throws. The toast needs a thread
        // with a Looper, normally the main thread.
        switch (kind) { case 0:
                Toast.makeText(((ServerListAdapter) holder.second).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
                return;
            default: Toast.makeText(((ServerListAdapter) holder.second).context,
                    "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                    Toast.LENGTH_LONG).show();
        }
    }
}
