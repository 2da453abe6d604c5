package app.anime;

import android.widget.Toast;

import app.ads.ResultDispatcher;
import app.ui6.AnimeScreen;

/**
 * The config for the SA episode rows (app.ui6.AnimeScreen) could not be loaded
 * (app.ads.ResultDispatcher 27): the user is told to try again, as the other ad-config errors do.
 */
public final class AnimeErrorRunnable implements Runnable {
    public final ResultDispatcher owner;
    public final int kind;

    public AnimeErrorRunnable(ResultDispatcher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(((AnimeScreen) owner.target).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
    }
}
