package app.source;

/**
 * One card of the ifushaar (FH) home preview pager, built title first (ShuffledVideosCallback):
 * title, poster image and the title's page URL.
 */
public final class ServerEntry {
    public final String title;
    public final String image;
    public final String detailUrl;

    public ServerEntry(String title, String image, String detailUrl) {
        this.title = title;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
