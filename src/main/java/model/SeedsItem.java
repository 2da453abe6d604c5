package model;

/**
 * One seedrama (SO) episode row: its title, key (watched mark), image, the page opened on the
 * servers screen, the series name and episode line shown there, and the episode's sources as JSON
 * text (the servers screen's JsonSource).
 */
public final class SeedsItem {
    public final String title;
    public final String id;
    public final String imageUrl;
    public final String detailUrl;
    public final String name;
    public final String episodes;
    public final String jsonSource;

    public SeedsItem(String title, String id, String imageUrl, String detailUrl, String name, String episodes,
                     String jsonSource) {
        this.title = title;
        this.id = id;
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
        this.name = name;
        this.episodes = episodes;
        this.jsonSource = jsonSource;
    }
}
