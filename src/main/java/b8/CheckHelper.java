package b8;

/** The null check with a message that the DI providers use. */
public final class CheckHelper {
    private CheckHelper() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
