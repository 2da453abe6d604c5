package app.drama.model;

/**
 * One dramaworld title as the RO home, list and search JSON gives it (id, title, image,
 * classification, year, duration, type, description). The RO cells (app.drama.AnimeGridHolder,
 * AnimeListHolder) hand every field to Info_Activity_RO; duration travels as the episode count.
 */
public final class AnimeItem {
    public final String image;
    public final String title;
    public final String detailUrl;
    public final String genres;
    public final String year;
    public final String episodeCount;
    public final String type;
    public final String description;

    public AnimeItem(String image, String title, String detailUrl, String genres, String year,
                     String episodeCount, String type, String description) {
        this.image = image;
        this.title = title;
        this.detailUrl = detailUrl;
        this.genres = genres;
        this.year = year;
        this.episodeCount = episodeCount;
        this.type = type;
        this.description = description;
    }
}
