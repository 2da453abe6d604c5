package app.listing;

/**
 * One anime3rb (MP) title card: poster, title and page link (MediaListAdapter types 21/22 show it;
 * app.ui4's holders open Info_Activity_MP with it).
 */
public class AnimeItem {
    public final String image;
    public final String imageUrl;
    public final String title;
    public final String url;
    public final String detailUrl;

    public AnimeItem(String image, String title, String url) {
        this.image = image;
        this.imageUrl = image;
        this.title = title;
        this.url = url;
        this.detailUrl = url;
    }
}
