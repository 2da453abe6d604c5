/*
 * Receives message strings, with a separate method for error strings.
 */
package app.callback;

public interface MessageListener {
    void onMessage(String arg1);

    void onError4(String arg1);
}
