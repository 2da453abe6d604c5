package app.callback;

/**
 * Errors and successes are each delivered as one string.
 */
public interface FinishListener {
    void onError3(String arg1);

    void onSuccess(String arg1);

    /** The error call under the name some callers use. */
    default void onError(String message) {
        onError3(message);
    }
}
