package app.model;

/**
 * One weyak (YO) title of the home banner: title, thumbnail and the content id.
 */
public final class FeaturedItem {
    public final String title;
    public final String image;
    public final String detailUrl;

    public FeaturedItem(String title, String image, String detailUrl) {
        this.title = title;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
