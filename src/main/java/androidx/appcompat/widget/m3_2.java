package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

/**
 * SearchView's suggestions adapter (AppCompat's package-private SuggestionsAdapter, which the
 * app cannot name; R8 gave it this short name): searchView is the search view, searchable its
 * searchable info; {@link #getSearchManagerSuggestions} queries the suggestions provider,
 * {@link #changeCursor} swaps the cursor and {@link #convertToString} turns a row into the text
 * to show.
 */
public class m3_2 {
    public final Context context;
    public final View searchView;
    public final SearchableInfo searchable;
    public Cursor cursor;

    public m3_2(Context context, View searchView, SearchableInfo searchable) {
        this.context = context;
        this.searchView = searchView;
        this.searchable = searchable;
    }

    /** The provider's suggestions for query, at most 50 rows; null without a provider. */
    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query) {
        if (searchable == null) {
            return null;
        }
        String authority = searchable.getSuggestAuthority();
        if (authority == null) {
            return null;
        }
        Uri.Builder uriBuilder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).query("").fragment("");
        String contentPath = searchable.getSuggestPath();
        if (contentPath != null) {
            uriBuilder.appendEncodedPath(contentPath);
        }
        uriBuilder.appendPath("search_suggest_query");
        String selection = searchable.getSuggestSelection();
        String[] selArgs = null;
        if (selection != null) {
            selArgs = new String[] {query};
        } else {
            uriBuilder.appendPath(query);
        }
        uriBuilder.appendQueryParameter("limit", String.valueOf(50));
        return context.getContentResolver().query(uriBuilder.build(), null, selection, selArgs, null);
    }

    /** Swaps in a new cursor, closing the old one. */
    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        cursor = newCursor;
        if (old != null && old != newCursor) {
            old.close();
        }
    }

    /** The row's query text (or its first text line), null when it has neither. */
    public CharSequence convertToString(Cursor row) {
        if (row == null) {
            return null;
        }
        int query = row.getColumnIndex("suggest_intent_query");
        if (query >= 0) {
            String text = row.getString(query);
            if (text != null) {
                return text;
            }
        }
        int text1 = row.getColumnIndex("suggest_text_1");
        return text1 >= 0 ? row.getString(text1) : null;
    }
}
