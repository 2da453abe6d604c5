/*
 * Single-method callback that is given one string value.
 */
package app.callback;

public interface MessageCallback {
    void onString(String arg1);
}
