package app.holders;

/** An aflaam (FO) home card: episode title, image and page link. */
public final class ContentItem {
    public final String title;
    public final String image;
    public final String detailUrl;

    public ContentItem(String title, String image, String detailUrl) {
        this.title = title;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
