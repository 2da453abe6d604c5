package app.model2;

/**
 * Immutable holder of four strings, title, genres, image and detailUrl, assigned once in the
 * constructor and final afterward.
 */
public final class ServerGroup {
    public final String title;
    public final String genres;
    public final String image;
    public final String detailUrl;

    public ServerGroup(String title, String genres, String image, String detailUrl) {
        this.title = title;
        this.genres = genres;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
