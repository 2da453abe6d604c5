package app.callback;

import java.util.ArrayList;

/**
 * The list holds the found links as strings.
 */
public interface ListLoadListener {
    void onItems3(ArrayList<String> arg1);

    void onStart();
}
