package model;

/** One moviewitcher preview-pager card (Algolia hit): title, large poster and the hit's id (detailUrl). */
public class ServerItemHolder {
    public final String title;
    public final String image;
    public final String detailUrl;

    public ServerItemHolder(String title, String image, String detailUrl) {
        this.title = title;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
