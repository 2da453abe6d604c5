package app.callback;

import java.util.ArrayList;

public interface TextAndItemsCallback {
    void onText3(String views);
    void onItems(ArrayList<String[]> episodeList);

    /** The error call (onText3) under the name some callers use. */
    default void onError(String message) {
        onText3(message);
    }
}
