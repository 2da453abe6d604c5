/*
 * Receives either an error string or a success string.
 */
package app.callback;

public interface FinishListener {
    void onError3(String arg1);

    void onSuccess(String arg1);
}
