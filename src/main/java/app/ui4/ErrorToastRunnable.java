/*
 * Shows the same long error toast for both mode values, using the context of the ServerListAdapter
 * held in owner.second.
 */
package app.ui4;

import android.widget.Toast;

import app.adapter.ServerListAdapter;

import ui.color.ResourceHolder;

public final class ErrorToastRunnable implements Runnable {
    public final int mode;
    public final ResourceHolder owner;
    public ErrorToastRunnable(ResourceHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The cast assumes owner.second is a ServerListAdapter; any other type throws
                // ClassCastException when the runnable runs.
                Toast.makeText(((ServerListAdapter) owner.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((ServerListAdapter) owner.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
