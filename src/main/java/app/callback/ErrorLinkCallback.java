package app.callback;

public interface ErrorLinkCallback {
    void onLink(String url);
    void onError3(String title);

    /** The error call under the name some callers use. */
    default void onError(String message) {
        onError3(message);
    }
}
