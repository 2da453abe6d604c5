/*
 * Callback receiving one text value and a list of string arrays.
 */
package app.callback;

import java.util.ArrayList;

public interface TextAndItemsCallback {
    void onText3(String views);
    void onItems(ArrayList<String[]> episodeList);
}
