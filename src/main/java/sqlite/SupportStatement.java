package sqlite;

/** A compiled SQL statement: bind arguments (1-based), then run it. */
public interface SupportStatement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    int executeUpdateDelete();

    long executeInsert();
}
