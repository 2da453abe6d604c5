package app.model;

/**
 * One history row as FavoritesStore (list 6) keeps it (keys name2, location2, designation2,
 * zid2): title, poster image, detail page address and the site key that picks the Info screen.
 */
public class HistoryEntry {
    public String title;
    public String image;
    public String detailReferer;
    public String sourceUrl;
    /** The row's key in FavoritesStore (its designation2, the detail address): what removal goes by. */
    public String key;

    public HistoryEntry(String title, String image, String detailReferer, String sourceUrl) {
        this.title = title;
        this.image = image;
        this.detailReferer = detailReferer;
        this.sourceUrl = sourceUrl;
        this.key = detailReferer;
    }
}
