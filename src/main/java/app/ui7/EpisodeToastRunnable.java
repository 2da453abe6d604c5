package app.ui7;

import android.widget.Toast;

import app.scraper.SourceCallback;

/**
 * Shows the generic error toast in the episode adapter's context.
 * Both variants show the same message.
 */
public final class EpisodeToastRunnable implements Runnable {

    public final int variant;
    public final SourceCallback owner;

    public EpisodeToastRunnable(SourceCallback owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void run() {
        CharSequence message;
        // Both branches give the same text, so variant does not change the message.
        switch (variant) {
            case 0:  message = "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى"; break;
            default: message = "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى"; break;
        }
        // owner.target must be an EpisodeAdapter, or the cast throws.
        Toast.makeText(((EpisodeAdapter) owner.target).context,
                message, Toast.LENGTH_LONG).show();
    }
}
