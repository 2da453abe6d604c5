package app.callback;

import java.util.ArrayList;

/**
 * Both lists hold strings: the found links and their labels.
 */
public interface PairsLoadListener {
    void onStart();

    void onPairs(ArrayList<String> arg1, ArrayList<String> arg2);
}
