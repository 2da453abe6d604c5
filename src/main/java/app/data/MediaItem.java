/*
 * Immutable holder for one media entry: id, title, thumbnail, type and category strings, all
 * public final and assigned once by the constructor without checks.
 */
package app.data;

// ─── Data Classes ─────────────────────────────────────────────────────────────
public final class MediaItem {
    public final String id;
    public final String title;
    public final String thumb;
    public final String type;
    public final String category;

    public MediaItem(String id, String title, String thumb, String type, String category) {
        this.id       = id;
        this.title    = title;
        this.thumb    = thumb;
        this.type     = type;
        this.category = category;
    }
}
