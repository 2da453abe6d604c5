/*
 * Listener with a start signal and a delivered list of strings.
 */
package app.callback;

import java.util.ArrayList;

public interface ItemListener {
    void onStart();
    void onItems3(ArrayList<String> items);
}
