package app.records;

/**
 * One episode row of the PM (topcinema) episode list: the episode's title and link, the show's
 * episode label, title, date, story and image. key is the link, under which the watched mark is
 * kept.
 */
public final class MovieItem {
    public final String title;
    public final String url;
    public final String episodeNumber;
    public final String showTitle;
    public final String date;
    public final String story;
    public final String image;
    public final String key;
    /**
     * The show's name and the episode page, under the names the episode tap
     * (EpisodeRowClickListener 27/28) reads.
     */
    public final String name;
    public final String detailUrl;

    public MovieItem(String title, String url, String episodeNumber, String showTitle, String date, String story, String image) {
        this.title = title;
        this.url = url;
        this.episodeNumber = episodeNumber;
        this.showTitle = showTitle;
        this.date = date;
        this.story = story;
        this.image = image;
        this.key = url;
        this.name = showTitle;
        this.detailUrl = url;
    }
}
