package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.scrape2.SearchFragment;

/**
 * The text watcher of the global search field (R8 placed it in this package; kind 2): the
 * clear icon shows only while the field holds text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public SearchTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SearchFragment fragment = (SearchFragment) owner;
        fragment.clearQueryIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
