package model;

/** An arabictoons (BN) home slide (the top pager), built from the JSON {name, img, url, type}. */
public final class BannerItem {
    public final String title;
    public final String image;
    public final String detailUrl;
    public final String type;

    public BannerItem(String title, String image, String detailUrl, String type) {
        this.title = title;
        this.image = image;
        this.detailUrl = detailUrl;
        this.type = type;
    }
}
