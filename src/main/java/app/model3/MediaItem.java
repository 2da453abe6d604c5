package app.model3;

/** One Firestore/Algolia title card of the JO lists: poster, name and the document id/path that opens its info. */
public class MediaItem {
    public final String imageUrl;
    public final String title;
    public final String detailUrl;
    /** The title under the name the list pager reads. */
    public final String name;

    public MediaItem(String imageUrl, String title, String detailUrl) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.detailUrl = detailUrl;
        this.name = title;
    }
}
