/*
 * Callback receiving a single string value, such as a URL.
 */
package app.callback;

public interface TextOnlyCallback {
    void onString(String lastUrl);
}
