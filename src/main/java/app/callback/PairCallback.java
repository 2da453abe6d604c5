/*
 * Callback receiving one index and value pair of strings per call.
 */
package app.callback;

public interface PairCallback {
    void onPair3(String index, String obj);
}
