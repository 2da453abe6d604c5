package app.cursor;

import android.database.Cursor;

// Stand-in: AppCompat's CursorAdapter state as app.cursor.ChangeObserver kind 0 and
// SearchFilter kind 0 (library code merged in by R8; no call in the app selects them) read it.
/** The cursor an adapter shows, whether it requeries on change, and whether its data is valid. */
public class CursorSource {
    public Cursor cursor;
    public boolean autoRequery;
    public boolean dataValid;
}
