package app.genre;

/**
 * An appsanime/cimacloud (PO) home slide from the JSON {id, title, thumb, type}: title, merged
 * genres, poster, the title's id (its detail key, handed on as detailUrl) and its type.
 */
public final class GenreItemF {
    public final String title;
    public final String genres;
    public final String image;
    public final String detailUrl;
    public final String type;

    public GenreItemF(String title, String genres, String image, String detailUrl, String type) {
        this.title = title;
        this.genres = genres;
        this.image = image;
        this.detailUrl = detailUrl;
        this.type = type;
    }
}
