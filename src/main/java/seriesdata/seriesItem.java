package seriesdata;

/**
 * One episode row of the PO (appsanime) episodes list, what app.adapter.EpisodeAdapter type 5 binds:
 * title (the episode), key (the watched-state key, the episode id), posterUrl (the show's poster),
 * thumbnailUrl (the episode's own thumb), name (the show) and detailUrl (the episode id the server
 * screen opens) with the episode's server links.
 */
public class seriesItem {
    public String title;
    public String key;
    public String posterUrl;
    public String thumbnailUrl;
    public String name;
    public String detailUrl;
    /** The episode's server links url1 … url6 of the episodes answer, for the server screen. */
    public final String[] links = new String[6];

    public seriesItem(String title, String key, String posterUrl, String thumbnailUrl, String name, String detailUrl) {
        this.title = title;
        this.key = key;
        this.posterUrl = posterUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.name = name;
        this.detailUrl = detailUrl;
    }
}
