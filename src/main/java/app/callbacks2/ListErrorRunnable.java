package app.callbacks2;

import app.ads.ResultDispatcher;

/** The config for the animhq (HB) home tab could not be loaded (app.ads.ResultDispatcher 5): its error layout is shown. */
public final class ListErrorRunnable implements Runnable {
    public final ResultDispatcher owner;
    public final int kind;

    public ListErrorRunnable(ResultDispatcher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        app.callbacks2.AnimeFragment.showErrorView((app.callbacks2.AnimeFragment) owner.target);
    }
}
