/*
 * Callback interface whose only method delivers one string result.
 */
package app.callback;

public interface DataListener {
    void onString(String arg1);
}
