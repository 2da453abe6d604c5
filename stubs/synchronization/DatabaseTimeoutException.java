// Stand-in for Google Datatransport's SynchronizationException: the store could not be opened or locked in time.
package synchronization;

public class DatabaseTimeoutException extends RuntimeException {
    public DatabaseTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
