package app.witcher;

/**
 * A moviewitcher (BO) server row (app.adapter.ServerListAdapter type 1): the video link, its
 * label ("سيرفر : QW"), the episode label, the show's title, the episode page and the referer.
 */
public final class VideoItem {
    public final String url;
    public final String name;
    public final String eps;
    public final String title;
    public final String detailUrl;
    public final String referer;

    public VideoItem(String url, String name, String eps, String title, String detailUrl, String referer) {
        this.url = url;
        this.name = name;
        this.eps = eps;
        this.title = title;
        this.detailUrl = detailUrl;
        this.referer = referer;
    }
}
