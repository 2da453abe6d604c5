package app.search;

import app.auth.ItemSource;

/** A title with its source, as TaggedCallback tag 15 builds it from a [title, source] pair. */
public final class SearchResult {
    public final String title;
    public final ItemSource source;

    public SearchResult(String title, ItemSource source) {
        this.title = title;
        this.source = source;
    }
}
