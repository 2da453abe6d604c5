/*
 * Listener receiving key and value pairs, then a completion signal.
 */
package app.callback;

public interface DonePairListener {
    void onPair(String key, String value);
    void onDone();
}
