package app.model4;

public final class ItemInfo {
    public final String title;
    public final String subtitle;
    public final String url;
    public final String imageUrl;

    public ItemInfo(String title, String subtitle, String url, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
    }
}
