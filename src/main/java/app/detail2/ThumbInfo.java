package app.detail2;

/**
 * Immutable home-slide record. Arguments go in title, genres, image, detailUrl order.
 */
public final class ThumbInfo {
    public final String image;
    public final String detailUrl;

    public ThumbInfo(String title,String genres,String image,String detailUrl) {

        this.title =title;
        this.genres =genres;
        this.image =image;
        this.detailUrl =detailUrl;
    }
    public final String title;
    public final String genres;



}
