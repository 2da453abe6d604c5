package app.drama.model;

/**
 * One dramaworld title shown in the RO home preview pager (HomePagerAdapter 13): title, genres
 * and poster, with the id and details of the same JSON entry.
 */
public final class GenreItemG {
    public final String title;
    public final String genres;
    public final String image;
    public final String detailUrl;
    public final String year;
    public final String episodeCount;
    public final String type;
    public final String description;

    public GenreItemG(String title, String genres, String image, String detailUrl, String year,
                      String episodeCount, String type, String description) {
        this.title = title;
        this.genres = genres;
        this.image = image;
        this.detailUrl = detailUrl;
        this.year = year;
        this.episodeCount = episodeCount;
        this.type = type;
        this.description = description;
    }
}
