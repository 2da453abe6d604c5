/*
 * Listener receiving one key and value pair of strings per call.
 */
package app.callback;

public interface PairListener2 {
    void onPair3(String key, String value);
}
