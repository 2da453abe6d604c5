/*
 * Base for a SQLite-backed database: a subclass supplies the open helper and the invalidation
 * tracker, and the shared methods send all work to the helper's writable database. query passes
 * two guards first, one against the main thread and one against use outside an open transaction
 * while a suspending transaction id is set. Transactions run beginTransaction,
 * setTransactionSuccessful, endTransaction in that order, and the end of the outermost one
 * schedules a tracker refresh on queryExecutor.
 */
package app.inappmessaging.store;

import android.database.Cursor;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import sqlite.SupportDatabase;
import sqlite.SupportOpenHelper;
import sqlite.SupportSqlQuery;

public abstract class BaseDatabase {
    /**
     * When true, assertNotMainThread lets calls run on the main looper's thread.
     */
    public boolean allowMainThreadQueries;
    public volatile SupportDatabase database;
    public List callbacks = null;
    public Executor queryExecutor = null;
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    /**
     * Per-thread marker; a non-null value on the calling thread makes
     * assertNotSuspendingTransaction require an open transaction.
     */
    public final ThreadLocal suspendingTransactionId = new ThreadLocal();
    /**
     * Built by the field initializer, which runs before any subclass constructor body, so
     * createInvalidationTracker cannot rely on the subclass's own fields being set yet.
     */
    public final SeriesFragment invalidationTracker = createInvalidationTracker();
    public final HashMap typeConverters = new HashMap();
    public final HashMap autoMigrationSpecs = new HashMap();
    public SupportOpenHelper openHelper;

    public BaseDatabase() {
        Collections.synchronizedMap(new HashMap());
    }

    /**
     * Unwraps a chain of AlertController wrappers through getDelegate until it reaches an instance
     * of the requested class, and returns null as soon as a link is neither a match nor a wrapper.
     */
    public static Object findDelegate(Class obj, SupportOpenHelper supportOpenHelper) {
        if (obj.isInstance(supportOpenHelper)) {
            return supportOpenHelper;
        }
        if (!(supportOpenHelper instanceof AlertController)) {
            return null;
        }
        return findDelegate(obj, ((AlertController) supportOpenHelper).getDelegate());
    }

    public final void assertNotMainThread() {
        if (!this.allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Throws only when this thread carries a suspending transaction id while the writable database
     * has no transaction open; with no id, or inside a transaction, it returns quietly.
     */
    public final void assertNotSuspendingTransaction() {
        if (this.openHelper.getWritableDatabase().inTransaction() || this.suspendingTransactionId.get() == null) {
            return;
        }
        throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
    }

    public List getAutoMigrations() {
        return Collections.emptyList();
    }

    public Set getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    public Map getTypeConverters() {
        return Collections.emptyMap();
    }

    public abstract SeriesFragment createInvalidationTracker();

    public abstract SupportOpenHelper createOpenHelper(ConfigurationParams configurationParams);

    /* Syncs the invalidation triggers and opens a transaction on the writable database. */
    public final void beginTransaction() {
        assertNotMainThread();
        assertNotMainThread();
        SupportDatabase writableDatabase = this.openHelper.getWritableDatabase();
        this.invalidationTracker.syncTriggers(writableDatabase);
        // The non-exclusive begin is chosen only under write-ahead logging; otherwise the plain
        // begin is used.
        if (writableDatabase.isWriteAheadLoggingEnabled()) {
            writableDatabase.beginTransactionNonExclusive();
        } else {
            writableDatabase.beginTransaction();
        }
    }

    public final void setTransactionSuccessful() {
        this.openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public final void endTransaction() {
        this.openHelper.getWritableDatabase().endTransaction();
        // After a nested end the database is still in a transaction, so only the end of the
        // outermost one goes on to the refresh.
        if (this.openHelper.getWritableDatabase().inTransaction()) {
            return;
        }
        SeriesFragment seriesFragment = this.invalidationTracker;
        // compareAndSet lets only the caller that flips refreshPending from false to true queue
        // refreshRunnable, so ends that arrive while it is pending post nothing more.
        if (seriesFragment.refreshPending.compareAndSet(false, true)) {
            seriesFragment.database.queryExecutor.execute(seriesFragment.refreshRunnable);
        }
    }

    public final Cursor query(SupportSqlQuery supportSupportSqliteQuery) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return this.openHelper.getWritableDatabase().query(supportSupportSqliteQuery);
    }
}
