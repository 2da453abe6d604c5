// Stand-in for Google Datatransport's logging tag holder of its SQLite event store (only read, never called).
package transport;

public final class DbLogger {
}
