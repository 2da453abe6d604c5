/*
 * Shows a long toast with a fixed message, using the context of the ServerListAdapter stored in a
 * ResourceHolder's second field. As a Runnable it can be posted to the UI thread.
 */
package app.ads;

import android.widget.Toast;

import ui.color.ResourceHolder;

public final class ErrorToastRunnable2 implements Runnable {
    public final ResourceHolder owner;

    public ErrorToastRunnable2(ResourceHolder resourceHolder, int mode) {
        this.mode = mode;
        owner = resourceHolder;
    }

    public final int mode;

    @Override
    public final void run() {
        // Both branches build the same toast, so the mode value does not change what is shown.
        switch (mode) {
            case 0: {
                String str = "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى";
                // owner.second must hold a ServerListAdapter; any other type makes this cast throw
                // ClassCastException.
                Toast.makeText(((ServerListAdapter) owner.second).context, str, Toast.LENGTH_LONG).show();
                break;
            }

            default: {
                String str = "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى";
                Toast.makeText(((ServerListAdapter) owner.second).context, str, Toast.LENGTH_LONG).show();
                break;
            }

        }
    }
}
