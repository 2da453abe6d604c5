package app.model3;

/**
 * One JO episode row: the episode label, its Firestore page URL, and the show's title, poster and
 * link. The URL is also the key under which the episode is marked watched ("go" preferences).
 */
public class Episode {
    public final String title;
    public final String detailUrl;
    public final String name;
    public final String posterUrl;
    public final String showLink;
    public final String image;
    /** The watched key, under both names the listeners read. */
    public final String id;
    public final String key;

    public Episode(String title, String detailUrl, String name, String posterUrl, String showLink, String image) {
        this.title = title;
        this.detailUrl = detailUrl;
        this.name = name;
        this.posterUrl = posterUrl;
        this.showLink = showLink;
        this.image = image;
        this.id = detailUrl;
        this.key = detailUrl;
    }
}
