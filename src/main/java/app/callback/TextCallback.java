/*
 * Receives a text result, or an error string through onError3.
 */
package app.callback;

public interface TextCallback {
    void onText(String arg1);

    void onError3(String arg1);
}
