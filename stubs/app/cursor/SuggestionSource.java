package app.cursor;

// Stand-in: SearchView's suggestion adapter as app.cursor.SearchFilter kind 0 (AppCompat's
// suggestions filter, merged in by R8; no call in the app selects it) sees it.
/** A source of search suggestions (androidx.appcompat.widget.m3_2 is the one kind 0 works on). */
public interface SuggestionSource {
}
