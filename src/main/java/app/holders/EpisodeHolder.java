package app.holders;

/**
 * An aflaam (FO) episode row (app.episodes.EpisodeAdapter): the label ("الحلقة n"), its page, the
 * show's title, poster and type, and the episode image. The watched mark is keyed by the page.
 */
public final class EpisodeHolder {
    public final String title;
    public final String detailUrl;
    public final String name;
    public final String imageUrl;
    public final String type;
    public final String thumbnailUrl;
    public final String key;

    public EpisodeHolder(String title, String detailUrl, String name, String imageUrl, String type, String thumbnailUrl) {
        this.title = title;
        this.detailUrl = detailUrl;
        this.name = name;
        this.imageUrl = imageUrl;
        this.type = type;
        this.thumbnailUrl = thumbnailUrl;
        this.key = detailUrl;
    }
}
