package app.source;

/**
 * One row of the ifushaar (FH) episode list (app.ui7.EpisodeAdapter): the episode label, the show
 * name, the episode page URL and the poster. The watched mark is kept in prefs "go" under key,
 * which is the episode page URL.
 */
public final class EpisodeItem {
    public final String title;
    public final String name;
    public final String detailUrl;
    public final String imageUrl;
    public final String key;

    public EpisodeItem(String title, String name, String detailUrl, String imageUrl) {
        this.title = title;
        this.name = name;
        this.detailUrl = detailUrl;
        this.imageUrl = imageUrl;
        this.key = detailUrl;
    }
}
