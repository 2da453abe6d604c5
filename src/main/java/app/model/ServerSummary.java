package app.model;

/**
 * A home-slide entry: title, genres, image and detail link. Stored as given, nulls included.
 */
public final class ServerSummary {

    public final String title;
    public final String genres;
    public final String image;
    public final String detailUrl;

    public ServerSummary(
            String title,
            String genres,
            String image,
            String detailUrl
    ) {
        this.title = title;
        this.genres = genres;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
