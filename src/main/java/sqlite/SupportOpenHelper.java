package sqlite;

/** Opens the database of a store. */
public interface SupportOpenHelper {
    SupportDatabase getWritableDatabase();

    SupportDatabase getReadableDatabase();
}
