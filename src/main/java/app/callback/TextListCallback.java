/*
 * Callback receiving a text value and a list of strings.
 */
package app.callback;

import java.util.ArrayList;

public interface TextListCallback {
    void onText2(String type);
    void onList(ArrayList<String> items);
}
