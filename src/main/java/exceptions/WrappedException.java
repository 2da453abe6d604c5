package exceptions;

/** An error that reached a consumer with no error handler of its own. */
public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super("The exception was not handled due to missing onError handler: " + cause, cause);
    }
}
