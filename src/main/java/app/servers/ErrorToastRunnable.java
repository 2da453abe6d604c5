/*
 * Shows a long error toast asking the user to try again, using the context of the ServerAdapter
 * held in the ResourceHolder's second field.
 */
package app.servers;

import android.widget.Toast;

import ui.color.ResourceHolder;

public final class ErrorToastRunnable implements Runnable {

    public final int caseIndex;
    public final ResourceHolder target;

    public ErrorToastRunnable(ResourceHolder target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both branches show the same message; target.second must be a ServerAdapter or the cast
        // throws ClassCastException.
        switch (caseIndex) {
            case 0:
                Toast.makeText(((ServerAdapter) target.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((ServerAdapter) target.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
