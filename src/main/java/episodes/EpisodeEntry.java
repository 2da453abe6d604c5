package episodes;

/**
 * An arabictoons (BN) episode row (app.adapter.EpisodeAdapter type 0): the episode label, its page,
 * the show's name, poster and type, and the site domain. The watched mark is keyed by the page.
 */
public class EpisodeEntry {
    public final String title;
    public final String detailUrl;
    public final String name;
    public final String posterUrl;
    public final String type;
    public final String thumbnailUrl;
    public final String mainUrl;
    public final String key;

    public EpisodeEntry(String title, String detailUrl, String name, String posterUrl, String type, String thumbnailUrl, String mainUrl) {
        this.title = title;
        this.detailUrl = detailUrl;
        this.name = name;
        this.posterUrl = posterUrl;
        this.type = type;
        this.thumbnailUrl = thumbnailUrl;
        this.mainUrl = mainUrl;
        this.key = detailUrl;
    }
}
