/*
 * Callback with a start signal and parallel link and title lists.
 */
package app.callback;

import java.util.ArrayList;

public interface PairsCallback {
    void onStart();
    void onPairs(ArrayList<String> linkList, ArrayList<String> titleList);
}
