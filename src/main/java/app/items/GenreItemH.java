package app.items;

/** One SA (animeslayer) trending card: title, genres line, poster image and the anime's detail address (its id on the site). */
public class GenreItemH {
    public final String title;
    public final String genres;
    public final String image;
    public final String detailUrl;

    public GenreItemH(String title, String genres, String image, String detailUrl) {
        this.title = title;
        this.genres = genres;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
