package app.model;

/**
 * One SA (animeslayer) episode row: the episode name and id, the poster, the series name, detail
 * and main addresses, and the two source links (url1, url2) that the server screen opens.
 */
public class AnimeItem {
    public final String title;
    public final String key;
    public final String imageUrl;
    public final String name;
    public final String detailUrl;
    public final String mainUrl;
    public final String seriesTitle;
    public final String url1;
    public final String url2;

    public AnimeItem(String title, String key, String imageUrl, String name, String detailUrl,
                     String mainUrl, String seriesTitle, String url1, String url2) {
        this.title = title;
        this.key = key;
        this.imageUrl = imageUrl;
        this.name = name;
        this.detailUrl = detailUrl;
        this.mainUrl = mainUrl;
        this.seriesTitle = seriesTitle;
        this.url1 = url1;
        this.url2 = url2;
    }
}
