// Stand-in for Google Datatransport's SQLiteEventStore.Function: a step run on a cursor or database.
package eventstore;

public interface ResultCallback {
    Object apply(Object value);
}
