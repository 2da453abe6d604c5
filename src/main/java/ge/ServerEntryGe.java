package ge;

/**
 * One row of the appsanime (PO) server list: the stream link, the row label ("سيرفر :  PO",
 * "جودة 720p"...), the episode line, the title, the page it belongs to, the Referer the host
 * expects, and three spare strings the callers leave empty.
 */
public final class ServerEntryGe {
    public final String url;
    public final String name;
    public final String episode;
    public final String title;
    public final String detailUrl;
    public final String referer;
    public final String extra1;
    public final String extra2;
    public final String extra3;

    public ServerEntryGe(String url, String name, String episode, String title, String detailUrl, String referer,
                         String extra1, String extra2, String extra3) {
        this.url = url;
        this.name = name;
        this.episode = episode;
        this.title = title;
        this.detailUrl = detailUrl;
        this.referer = referer;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }
}
