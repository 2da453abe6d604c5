package androidx.appcompat.widget;

/**
 * SearchView.OnQueryTextListener under its short name and members: {@link #g} gets the submitted
 * query, {@link #e} the text as it changes. Both return nothing, so SearchView's own handling
 * goes on.
 */
public interface e3_2 extends SearchView.OnQueryTextListener {
    /** The query text changed. */
    default void e(String text) {
    }

    /** The query was submitted. */
    default void g(String query) {
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        g(query);
        return false;
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        e(newText);
        return false;
    }
}
