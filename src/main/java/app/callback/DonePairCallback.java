/*
 * Callback with a start signal and a per-group index and value.
 */
package app.callback;

public interface DonePairCallback {
    void onStart();
    void onGroup(String index, String obj);
}
