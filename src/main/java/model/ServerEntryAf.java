package model;

/**
 * One title of the eisk (SV) home preview pager (HomePagerAdapter 17): title, poster and the
 * decoded detail link.
 */
public final class ServerEntryAf {
    public final String title;
    public final String image;
    public final String detailUrl;

    public ServerEntryAf(String title, String image, String detailUrl) {
        this.title = title;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
