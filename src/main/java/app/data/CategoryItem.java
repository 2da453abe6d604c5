/*
 * Immutable holder for a category entry's id, title, thumbnail and type strings, each set once by
 * the constructor.
 */
package app.data;

public final class CategoryItem {
    public final String id;
    public final String title;
    public final String thumb;
    public final String type;

    public CategoryItem(String id, String title, String thumb, String type) {
        this.id    = id;
        this.title = title;
        this.thumb = thumb;
        this.type  = type;
    }
}
