package app.disposable.noop;

import app.disposable.Disposable;

/** The handle returned where nothing was scheduled: disposing it does nothing. */
public final class NoOpDisposable implements Disposable {
    public static final NoOpDisposable INSTANCE = new NoOpDisposable();

    private NoOpDisposable() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
