package app.data;

/**
 * One fasel (FS) episode row, as app.ads.AdLoaderHost shows it: the episode label (title), its page
 * link (url, also the "watched" key and the link the servers screen opens), the poster, and the
 * show's name, page key and title.
 */
public class EpisodeInfo {
    public final String title;
    public final String url;
    public final String key;
    public final String poster;
    public final String name;
    public final String detailUrl;
    public final String prefKey;
    public final String seriesTitle;

    public EpisodeInfo(String title, String url, String poster, String name, String detailUrl, String prefKey, String seriesTitle) {
        this.title = title;
        this.url = url;
        this.key = url;
        this.poster = poster;
        this.name = name;
        this.detailUrl = detailUrl;
        this.prefKey = prefKey;
        this.seriesTitle = seriesTitle;
    }
}
