/*
 * Runnable that shows a long error toast asking the user to try again, in the context of the
 * DramaScreen held by a ResultDispatcher; both modes show the same message. As a Runnable it can
 * be posted to the UI thread, which is where Android toasts are shown.
 */
package app.drama;

import android.widget.Toast;

import app.listeners.ResultDispatcher;

public final class NetworkErrorToastRunnable implements Runnable {
    public final int mode;
    public final ResultDispatcher owner;

    public NetworkErrorToastRunnable(ResultDispatcher resultDispatcher, int i) {
        this.mode = i;
        this.owner = resultDispatcher;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ResultDispatcher resultDispatcher = this.owner;
        switch (mode) {
            case 0:
                Toast.makeText(((DramaScreen) resultDispatcher.holder).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((DramaScreen) resultDispatcher.holder).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
