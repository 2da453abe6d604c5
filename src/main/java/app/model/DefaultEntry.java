package app.model;

/** One SA (animeslayer) card: poster image, title and the anime id the Info screen opens. */
public class DefaultEntry {
    public final String image;
    public final String title;
    public final String detailUrl;

    public DefaultEntry(String image, String title, String detailUrl) {
        this.image = image;
        this.title = title;
        this.detailUrl = detailUrl;
    }
}
