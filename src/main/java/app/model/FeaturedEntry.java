package app.model;

/**
 * One seedrama (SO) poster of the home banner: the same fields as MovieEntry, with the title and
 * genres first as the banner page shows them.
 */
public final class FeaturedEntry {
    public final String title;
    public final String genres;
    public final String image;
    public final String detailUrl;
    public final String year;
    public final String episodeCount;
    public final String type;
    public final String description;
    public final String sourceUrl;

    public FeaturedEntry(String title, String genres, String image, String detailUrl, String year,
                         String episodeCount, String type, String description, String sourceUrl) {
        this.title = title;
        this.genres = genres;
        this.image = image;
        this.detailUrl = detailUrl;
        this.year = year;
        this.episodeCount = episodeCount;
        this.type = type;
        this.description = description;
        this.sourceUrl = sourceUrl;
    }
}
