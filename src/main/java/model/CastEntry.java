package model;

/**
 * One MO (timemovies) title as the lists show it: poster, title and the _id that Info_Activity_MO
 * gets as detailUrl. imageUrl and detailReferer are the same values under the names some holders
 * read.
 */
public final class CastEntry {
    public final String image;
    public final String title;
    public final String detailUrl;
    public final String imageUrl;
    public final String detailReferer;

    public CastEntry(String image, String title, String detailUrl) {
        this.image = image;
        this.title = title;
        this.detailUrl = detailUrl;
        this.imageUrl = image;
        this.detailReferer = detailUrl;
    }
}
