/*
 * Callback receiving either a resolved URL or an error text.
 */
package app.callback;

public interface ErrorLinkCallback {
    void onLink(String url);
    void onError3(String title);
}
