/*
 * Callback receiving a list of TextPair values in one call.
 */
package app.callback;

import java.util.ArrayList;

public interface ItemsOnlyCallback {
    void onItems(ArrayList<TextPair> otherItems);
}
