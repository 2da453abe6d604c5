package listingdata;

/**
 * One anime3rb (MP) episode row, as app.adapter.EpisodeAdapter type 4 shows it: the episode label
 * (title), its page link (key: the "watched" key and the link the servers screen opens), the show's
 * name, poster and page.
 */
public class EpisodeEntry {
    public final String title;
    public final String key;
    public final String detailUrl;
    public final String name;
    public final String posterUrl;
    public final String seriesLink;
    public final String thumbnailUrl;

    public EpisodeEntry(String title, String key, String name, String posterUrl, String seriesLink, String thumbnailUrl) {
        this.title = title;
        this.key = key;
        this.detailUrl = key;
        this.name = name;
        this.posterUrl = posterUrl;
        this.seriesLink = seriesLink;
        this.thumbnailUrl = thumbnailUrl;
    }
}
