package app.callback;

import java.util.ArrayList;

/**
 * Both lists are raw ArrayLists, so their element types are unchecked.
 */
public interface PairsLoadListener {
    void onStart();

    void onPairs(ArrayList arg1, ArrayList arg2);
}
