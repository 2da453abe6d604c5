/*
 * Listener interface with one method taking a single string.
 */
package app.callback;

public interface LinkListener {
    void onString(String arg1);
}
