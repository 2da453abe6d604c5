/*
 * Receiver interface whose only method takes one string argument.
 */
package app.callback;

public interface ValueReceiver {
    void onString(String arg1);
}
