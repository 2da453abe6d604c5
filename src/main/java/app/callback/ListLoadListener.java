package app.callback;

import java.util.ArrayList;

/**
 * The list is a raw ArrayList, so receivers must cast each element.
 */
public interface ListLoadListener {
    void onItems3(ArrayList arg1);

    void onStart();
}
