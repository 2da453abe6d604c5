/*
 * Shows a long toast saying an error occurred and asking the user to try again. It uses the
 * context of the EiskScreen held by the ResultDispatcher, and both kinds show the same text. Being
 * a Runnable, it can be posted to the UI thread.
 */
package app.landario;

import android.widget.Toast;

import app.listeners.ResultDispatcher;

public final class ErrorToastTask implements Runnable {
    public final int kind;
    public final ResultDispatcher holder;

    public ErrorToastTask(ResultDispatcher holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ResultDispatcher holder = this.holder;
        switch (kind) {
            case 0:
                Toast.makeText(((EiskScreen) holder.holder).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((EiskScreen) holder.holder).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
