package app.model;

/**
 * One eisk episode row (Episeod_Activity_SV, EiskScreen), built by SeasonSelectListener: its label,
 * the decoded episode link, the show's poster and name, the watched-state key ("go" preferences)
 * and the label sent to the servers screen as "eps".
 */
public final class EiskItem {
    public final String title;
    public final String detailUrl;
    public final String posterUrl;
    public final String image;
    public final String name;
    public final String key;
    public final String episodes;

    public EiskItem(String title, String detailUrl, String posterUrl, String name, String key, String episodes) {
        this.title = title;
        this.detailUrl = detailUrl;
        this.posterUrl = posterUrl;
        this.image = posterUrl;
        this.name = name;
        this.key = key;
        this.episodes = episodes;
    }
}
