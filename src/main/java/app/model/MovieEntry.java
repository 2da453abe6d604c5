package app.model;

/**
 * One seedrama (SO) poster from the "posters" API: image, title, id, genres joined with " , ",
 * year, duration (the episode count shown on the info screen), type, description and the
 * poster's sources array as JSON text.
 */
public final class MovieEntry {
    public final String imageUrl;
    public final String title;
    public final String detailUrl;
    public final String genres;
    public final String year;
    public final String episodeCount;
    public final String type;
    public final String description;
    public final String sourceUrl;

    public MovieEntry(String imageUrl, String title, String detailUrl, String genres, String year,
                      String episodeCount, String type, String description, String sourceUrl) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.detailUrl = detailUrl;
        this.genres = genres;
        this.year = year;
        this.episodeCount = episodeCount;
        this.type = type;
        this.description = description;
        this.sourceUrl = sourceUrl;
    }
}
