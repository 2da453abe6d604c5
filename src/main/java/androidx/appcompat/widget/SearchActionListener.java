package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.scrape2.SearchFragment;

/**
 * The editor-action listener of the global search field (R8 placed it in this package; kind 1):
 * the keyboard's search action starts the search with the field's text.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int kind;

    public SearchActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        SearchFragment fragment = (SearchFragment) owner;
        SearchFragment.startSearch(fragment, fragment.searchQueryEditText.getText().toString());
        return true;
    }
}
