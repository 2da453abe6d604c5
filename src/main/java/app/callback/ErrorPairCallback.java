package app.callback;

public interface ErrorPairCallback {
    void onError3(String videoUrl);
    void onPair(String audioUrl, String title);

    /** The error call under the name some callers use. */
    default void onError(String message) {
        onError3(message);
    }
}
