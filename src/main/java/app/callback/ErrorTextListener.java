/*
 * Listener interface whose single method receives one string argument.
 */
package app.callback;

public interface ErrorTextListener {
    void onString(String arg1);
}
