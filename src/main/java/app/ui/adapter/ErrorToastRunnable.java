/*
 * Shows a long toast with a fixed error message, using the context of the EpisodeAdapter held as
 * the SourceCallback's target.
 */
package app.ui.adapter;

import android.widget.Toast;

import app.scraper.SourceCallback;

public final class ErrorToastRunnable implements Runnable {

    public final int index;
    public final SourceCallback owner; // holds the adapter as its target

    public ErrorToastRunnable(SourceCallback owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both branches build the same toast from the same literal, so index does not change what
        // the user sees.
        if (index == 0) {
            // owner.target must be this package's EpisodeAdapter, or the cast throws
            // ClassCastException before any toast appears.
            Toast.makeText(
                    ((app.ui.adapter.EpisodeAdapter) owner.target).context,
                    "\u0644\u0642\u062f \u062d\u062f\u062b \u062e\u0637\u0623, \u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649",
                    Toast.LENGTH_LONG
            ).show();
        } else {
            Toast.makeText(
                    ((app.ui.adapter.EpisodeAdapter) owner.target).context,
                    "\u0644\u0642\u062f \u062d\u062f\u062b \u062e\u0637\u0623, \u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649",
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
