/*
 * Callback receiving a single string value, such as a title.
 */
package app.callback;

public interface TextCallback2 {
    void onString(String title);
}
