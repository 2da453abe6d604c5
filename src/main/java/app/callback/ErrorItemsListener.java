/*
 * Receives either an error string or a list of strings.
 */
package app.callback;

import java.util.ArrayList;

public interface ErrorItemsListener {
    void onError3(String arg1);

    void onItems2(ArrayList<String> arg1);
}
