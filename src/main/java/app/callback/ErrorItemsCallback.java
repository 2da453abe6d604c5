/*
 * Callback receiving a list of string entries or an error message.
 */
package app.callback;

import java.util.ArrayList;
import java.util.Map;

public interface ErrorItemsCallback {
    void onItems2(ArrayList<Map.Entry<String, String>> animeItems);
    void onError3(String message);
}
