/*
 * Immutable record of one listed item: its title, genre text, image and the URL of its detail
 * page.
 */
package app.model4;

public final class ItemInfo {
    public final String title;
    public final String genres;
    public final String image;
    public final String detailUrl;

    public ItemInfo(String title, String genres, String image, String detailUrl) {
        this.title = title;
        this.genres = genres;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
