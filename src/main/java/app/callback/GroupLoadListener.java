/*
 * Gets a start signal, then a pair of strings per group.
 */
package app.callback;

public interface GroupLoadListener {
    void onStart();

    void onGroup(String arg1, String arg2);
}
