package app.data;

/**
 * One fasel (FS) title card (also the MO episode rows): poster, title and page link, and for the
 * home "recent" row its genre line. MediaListAdapter types 12/13 and app.adapter.EpisodeAdapter
 * type 0 show it; the FS card holders open Info_Activity_FS with it.
 */
public class EpisodeEntry {
    public final String title;
    public final String image;
    public final String imageUrl;
    public final String posterUrl;
    public final String thumbnailUrl;
    public final String detailUrl;
    public final String key;
    public final String category;
    /** The same poster and link under the names the MO and FS list callbacks read. */
    public final String thumb, href, link, url;

    public EpisodeEntry(String image, String title, String link) {
        this(title, "", image, link);
    }

    public EpisodeEntry(String title, String category, String image, String link) {
        this.title = title;
        this.category = category;
        this.image = image;
        this.imageUrl = image;
        this.posterUrl = image;
        this.thumbnailUrl = image;
        this.detailUrl = link;
        this.key = link;
        this.thumb = image;
        this.href = link;
        this.link = link;
        this.url = link;
    }
}
