/*
 * Shows a long error toast in the context of the EpisodeAdapter held as owner.target; both kind
 * values show the same message.
 */
package app.episodes;

import android.widget.Toast;

import app.media.sources.DelayedTask;

public final class ErrorToastRunnable implements Runnable {
    public final int kind;
    public final DelayedTask owner;

    public ErrorToastRunnable(DelayedTask delayedTask, int i) {
        this.kind = i;
        this.owner = delayedTask;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // owner.target must be an EpisodeAdapter, otherwise this cast throws
                // ClassCastException.
                Toast.makeText(((EpisodeAdapter) this.owner.target).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((EpisodeAdapter) this.owner.target).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
