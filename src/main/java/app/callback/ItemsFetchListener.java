package app.callback;

import java.util.ArrayList;

/**
 * The list is a raw ArrayList, so elements are unchecked until cast.
 */
public interface ItemsFetchListener {
    void onStart();

    void onItems3(ArrayList arg1);
}
