/*
 * Receiver with a start signal and a delivered list of strings.
 */
package app.callback;

import java.util.ArrayList;

public interface ItemsReceiver2 {
    void onStart();
    void onItems3(ArrayList<String> items);
}
