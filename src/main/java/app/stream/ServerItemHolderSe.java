package app.stream;

/** A wecima (SM) home slide: title, image and page link. */
public final class ServerItemHolderSe {
    public final String title;
    public final String image;
    public final String detailUrl;

    public ServerItemHolderSe(String title, String image, String detailUrl) {
        this.title = title;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
