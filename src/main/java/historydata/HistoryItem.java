package historydata;

/**
 * One MO (timemovies) episode row (app.adapter.EpisodeAdapter type 3): the episode title, its
 * image, the show name and the episode id that the server screen gets as detailUrl; key, the
 * watched mark's key, is that id.
 */
public final class HistoryItem {
    public final String title;
    public final String posterUrl;
    public final String name;
    public final String detailUrl;
    public final String key;

    public HistoryItem(String title, String posterUrl, String name, String detailUrl) {
        this.title = title;
        this.posterUrl = posterUrl;
        this.name = name;
        this.detailUrl = detailUrl;
        this.key = detailUrl;
    }
}
