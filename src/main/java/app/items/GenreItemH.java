package app.items;

/** One SA (animeslayer) trending card: title, genres line, poster image and anime id. */
public class GenreItemH {
    public final String title;
    public final String genres;
    public final String image;
    public final String id;

    public GenreItemH(String title, String genres, String image, String id) {
        this.title = title;
        this.genres = genres;
        this.image = image;
        this.id = id;
    }
}
