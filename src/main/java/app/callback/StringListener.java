/*
 * Listener receiving one string value through its onString method.
 */
package app.callback;

public interface StringListener {
    void onString(String arg1);
}
