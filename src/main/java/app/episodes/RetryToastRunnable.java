/*
 * Shows a long error toast in the context of the ServerAdapter held as owner.second; both kind
 * values show the same message.
 */
package app.episodes;

import android.widget.Toast;

import ui.color.ResourceHolder;

public final class RetryToastRunnable implements Runnable {
    public final int kind;
    public final ResourceHolder owner;

    public RetryToastRunnable(ResourceHolder resourceHolder, int i) {
        this.kind = i;
        this.owner = resourceHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // owner.second must be a ServerAdapter, otherwise this cast throws
                // ClassCastException.
                Toast.makeText(((ServerAdapter) this.owner.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((ServerAdapter) this.owner.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
