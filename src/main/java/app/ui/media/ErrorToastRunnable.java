/*
 * Runnable that shows a long Arabic toast asking the user to retry, using the context of the
 * EpisodeAdapter held as the ResultDispatcher's target. Both variant values produce the identical
 * toast, so variant does not change the output.
 */
package app.ui.media;

import android.widget.Toast;

import app.listeners.ResultDispatcher;

public final class ErrorToastRunnable implements Runnable {
    public final ResultDispatcher owner;
    public final int variant;

    public ErrorToastRunnable(ResultDispatcher owner, int i) {
        this.variant = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ResultDispatcher key = this.owner;
        switch (this.variant) {
            case 0:
                Toast.makeText(((EpisodeAdapter) key.target).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((EpisodeAdapter) key.target).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
                return;
        }
    }
}
