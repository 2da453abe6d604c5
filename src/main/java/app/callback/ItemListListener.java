package app.callback;

import java.util.ArrayList;

/**
 * The list holds the found links as strings.
 */
public interface ItemListListener {
    void onStart();

    void onItems3(ArrayList<String> arg1);
}
