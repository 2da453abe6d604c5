/*
 * Holds one media listing as five strings: title, image URL, detail URL, source and category. All
 * are set once in the constructor without checks, so any of them may be null.
 */
package data.records;

public final class MediaEntry {

    public final String title;
    public final String imageUrl;
    public final String detailUrl;
    public final String source;
    public final String category;

    public MediaEntry(
            String title,
            String imageUrl,
            String detailUrl,
            String source,
            String category) {

        this.title = title;
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
        this.source = source;
        this.category = category;
    }
}
