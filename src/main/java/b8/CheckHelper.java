package b8;

/**
 * Small checks and error routing used by the DI providers and task dispatchers: checkNotNull is a
 * null check with a message; handleException hands an exception a task threw to the current
 * thread's uncaught-exception handler (the context argument is not consulted).
 */
public final class CheckHelper {
    private CheckHelper() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void handleException(Object context, Throwable throwable) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
