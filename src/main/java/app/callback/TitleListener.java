/*
 * Listener with one onString method receiving a single value.
 */
package app.callback;

public interface TitleListener {
    void onString(String arg1);
}
