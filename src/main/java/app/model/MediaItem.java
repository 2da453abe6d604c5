package app.model;

/**
 * One wecima (SM) title card: poster, title and the page link the info screen is opened with
 * (app.adapters.ItemAdapter types 1/2 show it; AnimeViewHolder/AltAnimeViewHolder open it).
 */
public class MediaItem {
    public final String image;
    public final String title;
    public final String detailUrl;
    /** The page link under the name the SM list parser reads. */
    public final String url;
    public final String link;

    public MediaItem(String image, String title, String detailUrl) {
        this.image = image;
        this.title = title;
        this.detailUrl = detailUrl;
        this.url = detailUrl;
        this.link = detailUrl;
    }
}
