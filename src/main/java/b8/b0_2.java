package b8;

/**
 * Small checks and error routing used by the DI providers and task dispatchers: h is a null check
 * with a message; y hands an exception a task threw to the current thread's uncaught-exception
 * handler (the context argument is not consulted).
 */
public final class b0_2 {
    private b0_2() {
    }

    public static void h(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void y(Object context, Throwable throwable) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
