package app.ui.adapters3;

import android.widget.Toast;

import app.episodes.EpisodeAdapter;
import app.media.sources.DelayedTask;

/**
 * Shows the long error toast when the config for the FO episode list's interstitial could not be
 * fetched (DelayedTask kind 26, whose target is the app.episodes.EpisodeAdapter). Every variant
 * does the same.
 */
public final class StreamUiRunnable implements Runnable {
    public final DelayedTask owner;
    public final int variant;

    public StreamUiRunnable(DelayedTask owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public final void run() {
        Toast.makeText(((EpisodeAdapter) this.owner.target).context,
                "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى",
                Toast.LENGTH_LONG).show();
    }
}
