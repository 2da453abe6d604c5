package app.model;

/**
 * One row of a server list: the video link, the row label ("سيرفر : VO", "جودة 720p"), the
 * episode line and title shown to the player, and the Referer/headers the host expects.
 */
public final class ServerItem {
    public final String url;
    public final String cate;
    public final String prefix;
    public final String title;
    public final String headers;

    public ServerItem(String url, String cate, String prefix, String title, String headers) {
        this.url = url;
        this.cate = cate;
        this.prefix = prefix;
        this.title = title;
        this.headers = headers;
    }
}
