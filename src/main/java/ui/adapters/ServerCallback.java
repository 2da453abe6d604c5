/*
 * Runnable that shows a long error toast with the context of the MoviesScreen held in the tagged
 * callback's target. Every mode shows the same text.
 */
package ui.adapters;

import android.widget.Toast;

import app.runnables.TaggedCallback;

public final class ServerCallback implements Runnable {
    public final int mode;
    public final TaggedCallback holder;

    public ServerCallback(TaggedCallback taggedCallback, int i11) {
        this.mode = i11;
        this.holder = taggedCallback;
    }

    public final void run() {
        int i11 = this.mode;
        TaggedCallback taggedCallback = this.holder;
        switch (i11) {
            case 0:
                // target must be a MoviesScreen, and the toast must be shown from the main thread.
                Toast.makeText(((MoviesScreen) taggedCallback.target).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(((MoviesScreen) taggedCallback.target).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
