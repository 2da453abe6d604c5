package store;

import android.content.Context;

/** The favourites/lists database (storage.FavoritesStore) under the name some callers import. */
public class FavoritesStore extends storage.FavoritesStore {
    public FavoritesStore(Context context, int listId) {
        super(context, listId);
    }
}
