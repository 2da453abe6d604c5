package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The on-device lists, one SQLite table per list id: 0 continue later, 1 watched, 2 watching,
 * 3 not watching, 4 watch now, 5 favourites (the info screens' heart, Favorite_Activity),
 * 6 history (History_Activity). A row is a title: name (title), location (poster), designation
 * (detail link, the row's key) and zid (the site key, sometimes with extra fields before it).
 * Rows are read back oldest first as maps carrying each column under its name and under the same
 * name with "2" appended, the two key sets the list screens read.
 */
public class FavoritesStore extends SQLiteOpenHelper {
    private static final String DATABASE = "favorites.db";
    private static final int VERSION = 1;
    private static final int LISTS = 7;

    /** The list this store reads and writes. */
    public final int listId;

    public FavoritesStore(Context context, int listId) {
        super(context, DATABASE, null, VERSION);
        this.listId = listId;
    }

    private static String table(int listId) {
        return "list_" + listId;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (int i = 0; i < LISTS; i++) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table(i)
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, location TEXT, designation TEXT, zid TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** Adds a title to this list; an older row with the same link is replaced. */
    public void add(String name, String location, String designation, String zid) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(table(listId), "designation = ?", new String[]{designation});
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("location", location);
        values.put("designation", designation);
        values.put("zid", zid);
        db.insert(table(listId), null, values);
    }

    public void addFavorite(String name, String location, String designation, String zid) {
        add(name, location, designation, zid);
    }

    public void addItem(String name, String location, String designation, String zid) {
        add(name, location, designation, zid);
    }

    /** Removes the title with this link from this list. */
    public void remove(String designation) {
        getWritableDatabase().delete(table(listId), "designation = ?", new String[]{designation});
    }

    public void removeFavorite(String designation) {
        remove(designation);
    }

    public void removeItem(String designation) {
        remove(designation);
    }

    /** The my-list toggles' names: apply removes the entry, applyWithIds adds it. */
    public void apply(String designation) {
        remove(designation);
    }

    public void applyWithIds(String name, String location, String designation, String zid) {
        add(name, location, designation, zid);
    }

    /** Whether a title with this link is in this list. */
    public boolean contains(String designation) {
        Cursor cursor = getReadableDatabase().query(table(listId), new String[]{"id"}, "designation = ?",
                new String[]{designation}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** Every row of this list, oldest first. */
    public ArrayList<HashMap<String, String>> load() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table(listId),
                new String[]{"name", "location", "designation", "zid"}, null, null, null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < 4; i++) {
                    String column = cursor.getColumnName(i);
                    row.put(column, cursor.getString(i));
                    row.put(column + "2", cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public ArrayList<HashMap<String, String>> getAll() {
        return load();
    }

    public ArrayList<HashMap<String, String>> showFavorites() {
        return load();
    }

    public ArrayList<HashMap<String, String>> getAllFavorites() {
        return load();
    }
}
