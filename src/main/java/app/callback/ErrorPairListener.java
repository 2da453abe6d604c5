/*
 * Receives either an error string or a pair of strings.
 */
package app.callback;

public interface ErrorPairListener {
    void onError3(String arg1);

    void onPair(String arg1, String arg2);
}
