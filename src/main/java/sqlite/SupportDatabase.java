package sqlite;

import android.database.Cursor;

/** The database a Room-style store runs its transactions and queries on. */
public interface SupportDatabase {
    boolean isWriteAheadLoggingEnabled();

    void beginTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    Cursor query(SupportSqlQuery query);

    SupportStatement compileStatement(String sql);

    void execSQL(String sql);

    String getPath();

    java.util.List getAttachedDbs();
}
