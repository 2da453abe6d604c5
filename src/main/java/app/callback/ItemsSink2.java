/*
 * Sink with a start signal and a delivered list of episode strings.
 */
package app.callback;

import java.util.ArrayList;

public interface ItemsSink2 {
    void onStart();
    void onItems3(ArrayList<String> episodeList);
}
