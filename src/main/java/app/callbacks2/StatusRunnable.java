package app.callbacks2;

import android.widget.Toast;

import app.scraper.SourceCallback;

/**
 * The config fetch of the FH episode adapter (app.ui7.EpisodeAdapter, SourceCallback 16) failed:
 * a long error toast on the adapter's context, as app.ui.adapter.ErrorToastRunnable shows for the
 * other episode adapter. Both modes show the same text. Runs on the main thread.
 */
public final class StatusRunnable implements Runnable {
    public final SourceCallback owner;
    public final int mode;

    public StatusRunnable(SourceCallback owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Toast.makeText(((app.ui7.EpisodeAdapter) owner.target).context,
                "\u0644\u0642\u062f \u062d\u062f\u062b \u062e\u0637\u0623, \u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649",
                Toast.LENGTH_LONG).show();
    }
}
