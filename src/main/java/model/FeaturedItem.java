package model;

/**
 * One slide of the MO (timemovies) home pager: title, genres joined with " • ", poster image and
 * the title's _id, which the slide opens as detailUrl.
 */
public final class FeaturedItem {
    public final String title;
    public final String genres;
    public final String image;
    public final String detailUrl;

    public FeaturedItem(String title, String genres, String image, String detailUrl) {
        this.title = title;
        this.genres = genres;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
