/*
 * Shows a long toast with an Arabic error message asking the user to try again. It uses the
 * context of the AnimeScreen reached through the ResultDispatcher, and both modes show the same
 * text.
 */
package app.ui6;

import android.widget.Toast;

import app.ads.ResultDispatcher;

public final class EpisodeErrorToast implements Runnable {
    public final int mode;
    public final ResultDispatcher owner;

    public EpisodeErrorToast(ResultDispatcher owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The cast requires owner.target to be an AnimeScreen; any other target throws
                // ClassCastException.
                Toast.makeText(((AnimeScreen) owner.target).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(((AnimeScreen) owner.target).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;
        }
    }


}
