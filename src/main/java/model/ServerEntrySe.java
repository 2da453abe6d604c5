package model;

/**
 * One wecima (SM) server row: the resolved video address (uri), the row label ("سيرفر : HOST" or a
 * quality), the episode label, the show's name, the episode page and the referer the player sends.
 * app.adapter.ServerListAdapter type 5 shows it and app.ui.adapters2.ActionClickListener plays it.
 */
public class ServerEntrySe {
    public final String uri;
    public final String name;
    public final String quality;
    public final String eps;
    public final String save;
    public final String detailUrl;
    public final String referer;

    public ServerEntrySe(String uri, String name, String eps, String save, String detailUrl, String referer) {
        this.uri = uri;
        this.name = name;
        this.quality = name;
        this.eps = eps;
        this.save = save;
        this.detailUrl = detailUrl;
        this.referer = referer;
    }
}
