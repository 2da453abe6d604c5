// Stand-in for Google Datatransport's SQLiteEventStore helpers: its log tag and tryWithCursor (runs the step on the
// cursor, then closes it).
package eventstore;

import android.database.Cursor;

import transport.DbLogger;

public final class DbUtils {
    public static final DbLogger LOGGER = new DbLogger();

    private DbUtils() {
    }

    public static Object withCursor(Cursor cursor, ResultCallback step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
