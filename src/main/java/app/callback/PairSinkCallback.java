/*
 * Callback receiving one index and title pair per call.
 */
package app.callback;

public interface PairSinkCallback {
    void onPair3(String index, String title);
}
