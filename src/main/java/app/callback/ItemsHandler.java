package app.callback;

import java.util.ArrayList;

/**
 * The list is a raw ArrayList, so each element needs a cast.
 */
public interface ItemsHandler {
    void onStart();

    void onItems3(ArrayList arg1);
}
