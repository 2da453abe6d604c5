/*
 * Runnable that shows the same long try-again error toast, using the context of the ServerAdapter
 * stored as a ResourceHolder's second value; the mode does not change the behaviour. Because of
 * the cast, that second value must be a ServerAdapter, or run throws ClassCastException.
 */
package app.drama;

import android.widget.Toast;

import ui.color.ResourceHolder;

public final class PlaybackErrorToastRunnable implements Runnable {
    public final ResourceHolder holder;
    public final int mode;

    public PlaybackErrorToastRunnable(ResourceHolder resourceHolder, int i) {
        this.mode = i;
        this.holder = resourceHolder;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ResourceHolder resourceHolder = this.holder;
        switch (i) {
            case 0:
                Toast.makeText(((ServerAdapter) resourceHolder.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((ServerAdapter) resourceHolder.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
