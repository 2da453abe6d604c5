package app.model4;

/**
 * One dramaslayer (DS) episode: its name and id, then the series title, poster, season name and
 * category of the screen that listed it, and the poster again as the row image.
 */
public final class EpisodeItem {
    public final String name;
    public final String id;
    public final String title;
    public final String poster;
    public final String season;
    public final String category;
    public final String image;

    public EpisodeItem(String name, String id, String title, String poster, String season, String category,
                       String image) {
        this.name = name;
        this.id = id;
        this.title = title;
        this.poster = poster;
        this.season = season;
        this.category = category;
        this.image = image;
    }
}
