package model;

/**
 * An arabictoons (BN) title card: the home rows, the list and search pages, built from the JSON
 * {img, name, url, type}. imageUrl is the same image under the name the list adapter reads.
 */
public final class BnSearchItem {
    public final String image;
    public final String imageUrl;
    public final String title;
    public final String detailUrl;
    public final String type;

    public BnSearchItem(String image, String title, String detailUrl, String type) {
        this.image = image;
        this.imageUrl = image;
        this.title = title;
        this.detailUrl = detailUrl;
        this.type = type;
    }
}
