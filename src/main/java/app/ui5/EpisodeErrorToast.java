/*
 * Runnable that shows a fixed Arabic error message as a long toast, using the context of the
 * EpisodeAdapter held as the SourceCallback's target. Both modes show the same toast, and the cast
 * requires that target to be an EpisodeAdapter.
 */
package app.ui5;

import android.widget.Toast;

import app.scraper.SourceCallback;

public final class EpisodeErrorToast implements Runnable {

    public final int mode;
    public final SourceCallback owner;


    public EpisodeErrorToast(SourceCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                Toast.makeText(
                        ((EpisodeAdapter) this.owner.target).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(
                        ((EpisodeAdapter) this.owner.target).context,
                        "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                        Toast.LENGTH_LONG).show();
        }

    }
}
