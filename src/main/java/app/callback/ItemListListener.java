package app.callback;

import java.util.ArrayList;

/**
 * The list holds the found links as strings.
 */
public interface ItemListListener {
    void onStart();

    void onItems3(ArrayList<String> arg1);

    /** The items call under the name some callers use. */
    default void onItems(ArrayList<String> items) {
        onItems3(items);
    }

    /** The failure call (onStart, as for the other list listeners) under the name some callers use. */
    default void onFailed() {
        onStart();
    }
}
