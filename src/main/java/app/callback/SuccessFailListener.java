/*
 * Told of success or failure, each with one string.
 */
package app.callback;

public interface SuccessFailListener {
    void onError3(String arg1);

    void onSuccess(String arg1);
}
