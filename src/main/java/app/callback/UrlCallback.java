/*
 * Callback receiving a URL together with a second string value.
 */
package app.callback;

public interface UrlCallback {
    void onPair2(String url, String bitsPerSec);
}
