package data.records;

/**
 * One row of the coolcima (CM) episode list (app.ui.adapter.EpisodeAdapter), built by UiTask 18
 * from the cached info page: episode label, episode page URL, show name, poster, the site domain
 * and the poster again. The watched mark is kept in prefs "go" under key (the episode page URL);
 * a tap opens Server_Activity_CM with detailUrl, name and eps = title.
 */
public final class EpisodeRecord {
    public final String title;
    public final String detailUrl;
    public final String name;
    public final String posterUrl;
    public final String mainUrl;
    public final String image;
    public final String key;

    public EpisodeRecord(String title, String detailUrl, String name, String posterUrl, String mainUrl, String image) {
        this.title = title;
        this.detailUrl = detailUrl;
        this.name = name;
        this.posterUrl = posterUrl;
        this.mainUrl = mainUrl;
        this.image = image;
        this.key = detailUrl;
    }
}
