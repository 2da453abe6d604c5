package app.arabictoons;

/**
 * One arabictoons (BN) server row: the video link found on the episode page, its label
 * ("سيرفر : BN"), the show's name, the episode page and the episode label (also sent as referer).
 */
public final class ServerEntry {
    public final String uri;
    public final String url;
    public final String name;
    public final String title;
    public final String detailUrl;
    public final String eps;
    public final String referer;
    /** The "save" extra of app.adapter.EpisodeClickListener: the episode page, as ServerClickListener sends it. */
    public final String save;

    public ServerEntry(String uri, String name, String title, String detailUrl, String eps, String referer) {
        this.uri = uri;
        this.url = uri;
        this.name = name;
        this.title = title;
        this.detailUrl = detailUrl;
        this.eps = eps;
        this.referer = referer;
        this.save = detailUrl;
    }
}
