package app.callback;

/**
 * Receives the result of resolving a stream URL.
 */
public interface StreamCallback {
    /**
     * Delivers the resolved stream URL.
     * @param url extracted video url
     */
    void onStream(String url);

    /**
     * Delivers an error message.
     * @param error description of the failure
     */
    void onError(String error);
}
