/*
 * Receives a result made of two strings through onPair3.
 */
package app.callback;

public interface ResultPairListener {
    void onPair3(String arg1, String arg2);
}
