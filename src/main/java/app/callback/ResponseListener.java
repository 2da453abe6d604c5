/*
 * Listener interface whose one method delivers a string response.
 */
package app.callback;

public interface ResponseListener {
    void onString(String arg1);
}
