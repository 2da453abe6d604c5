/*
 * Listener with one method that receives two string arguments.
 */
package app.callback;

public interface PairListener {
    void onPair3(String arg1, String arg2);
}
