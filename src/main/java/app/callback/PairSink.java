/*
 * Sink interface accepting two strings through its single method.
 */
package app.callback;

public interface PairSink {
    void onPair2(String arg1, String arg2);
}
