package app.drama.model;

/**
 * One dramaworld episode row (Episeod_Activity_RO, DramaScreen): its label, the link the servers
 * screen is opened with, the show's name and poster, the watched-state key ("go" preferences) and
 * the show details passed along.
 */
public final class DramaItem {
    public final String title;
    public final String detailUrl;
    public final String name;
    public final String image;
    public final String key;
    public final String posterUrl;
    public final String genres;
    public final String year;
    public final String episodes;
    public final String type;
    public final String description;

    public DramaItem(String title, String detailUrl, String name, String image, String key, String posterUrl,
                     String genres, String year, String episodes, String type, String description) {
        this.title = title;
        this.detailUrl = detailUrl;
        this.name = name;
        this.image = image;
        this.key = key;
        this.posterUrl = posterUrl;
        this.genres = genres;
        this.year = year;
        this.episodes = episodes;
        this.type = type;
        this.description = description;
    }
}
