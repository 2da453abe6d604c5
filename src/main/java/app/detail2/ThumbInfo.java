package app.detail2;

/**
 * Immutable thumbnail record. Arguments go in title, url, image, size order.
 */
public final class ThumbInfo {
    public final String image;
    public final String size;

    public ThumbInfo(String title,String url,String image,String size) {

        this.title =title;
        this.url =url;
        this.image =image;
        this.size =size;
    }
    public final String title;
    public final String url;



}
