package app.callback;

public interface LinkCallback {
    void onLink(String url);
    void onError2(String url);

    /** The error call under the name some callers use. */
    default void onError(String message) {
        onError2(message);
    }
}
