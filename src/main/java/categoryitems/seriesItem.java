package categoryitems;

/**
 * A moviewitcher (BO) episode row (app.adapter.EpisodeAdapter type 1), built as
 * (name, documentName, episodeNumber, seriesId, seasonNumber, sourceName, seriesId): the label,
 * the episode document (its watched key and page), its number, the series poster, the season,
 * the show's name and the series id.
 */
public class seriesItem {
    public final String title;
    public final String key;
    public final String detailUrl;
    public final String episodeNumber;
    public final String posterUrl;
    public final String seasonNumber;
    public final String name;
    public final String seriesId;

    public seriesItem(String title, String key, String episodeNumber, String posterUrl, String seasonNumber, String name, String seriesId) {
        this.title = title;
        this.key = key;
        this.detailUrl = key;
        this.episodeNumber = episodeNumber;
        this.posterUrl = posterUrl;
        this.seasonNumber = seasonNumber;
        this.name = name;
        this.seriesId = seriesId;
    }
}
