/*
 * Callback receiving a pair of strings or an error string.
 */
package app.callback;

public interface ErrorPairCallback {
    void onError3(String videoUrl);
    void onPair(String audioUrl, String title);
}
