/*
 * Callback receiving a URL on success or a URL on error.
 */
package app.callback;

public interface LinkCallback {
    void onLink(String url);
    void onError2(String url);
}
