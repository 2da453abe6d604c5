/*
 * Callback interface with one method taking a single string.
 */
package app.callback;

public interface StringCallback {
    void onString(String arg1);
}
