package catalogdata;

/**
 * One SM (wecima) episode row, as app.adapter.EpisodeAdapter type 6 and its search filter read it:
 * the episode label (title), its page link (key, also the "watched" key in the "go" preferences)
 * and the poster (url), plus the show's name, page and key that the servers screen is opened with.
 */
public class EpisodeItem {
    public final String title;
    public final String key;
    public final String url;
    public final String name;
    public final String detailUrl;
    public final String infoKey;
    public final String seriesTitle;

    public EpisodeItem(String title, String key, String url, String name, String detailUrl, String infoKey, String seriesTitle) {
        this.title = title;
        this.key = key;
        this.url = url;
        this.name = name;
        this.detailUrl = detailUrl;
        this.infoKey = infoKey;
        this.seriesTitle = seriesTitle;
    }
}
