/*
 * Shows the same long error toast on an EpisodeAdapter's context, reached through the
 * ResultDispatcher's target, whichever mode it was built with.
 */
package app.servers;

import android.widget.Toast;

import app.listeners.ResultDispatcher;

public final class ErrorToastRunnable2 implements Runnable {
    public final int mode;
    public final ResultDispatcher owner;

    public ErrorToastRunnable2(ResultDispatcher owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if the dispatcher's target is not an
                // EpisodeAdapter.
                Toast.makeText(((EpisodeAdapter) owner.target).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(((EpisodeAdapter) owner.target).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
        }
    }
}
