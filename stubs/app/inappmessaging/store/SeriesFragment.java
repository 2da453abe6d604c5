package app.inappmessaging.store;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SupportDatabase;

/** Stand-in (library internal with no app caller):
 * Tracks which tables a store changed (Room's invalidation tracker): syncTriggers runs before a
 * write transaction; after it ends, one refresh is posted to the store's query executor.
 */
public class SeriesFragment {
    public final BaseDatabase database;
    public final AtomicBoolean refreshPending = new AtomicBoolean(false);
    public final Runnable refreshRunnable;

    public SeriesFragment(BaseDatabase database) {
        this.database = database;
        this.refreshRunnable = () -> refreshPending.set(false);
    }

    public void syncTriggers(SupportDatabase db) {
    }
}
