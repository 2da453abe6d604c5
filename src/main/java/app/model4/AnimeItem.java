package app.model4;

/**
 * One title row of the dramaslayer and weyak lists: poster, name and the id or link that the
 * info screen is opened with.
 */
public final class AnimeItem {
    public final String image;
    public final String title;
    public final String detailUrl;

    public AnimeItem(String image, String title, String detailUrl) {
        this.image = image;
        this.title = title;
        this.detailUrl = detailUrl;
    }
}
