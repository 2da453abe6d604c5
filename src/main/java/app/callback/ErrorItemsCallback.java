package app.callback;

import java.util.ArrayList;

public interface ErrorItemsCallback {
    void onItems2(ArrayList<SearchItem> animeItems);
    void onError3(String message);
}
