/*
 * Callback pair that receives either an AppState or an error message.
 */
package app.core;

public interface InfoListener {
    void onInfo(AppState info);
    void onError(String error);
}
