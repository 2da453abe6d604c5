package app.model;

/**
 * One playable link of an MO server list: the URL, the row name ("جودة 720p", "سيرفر : MO") and
 * what the player needs to open it (headers, cookies, user agent, the link to play and an
 * optional subtitle).
 */
public final class StreamLink {
    public final String url;
    public final String name;
    public final String headers;
    public final String cookies;
    public final String userAgent;
    public final String link;
    public final String subtitle;

    public StreamLink(String url, String name, String headers, String cookies, String userAgent, String link, String subtitle) {
        this.url = url;
        this.name = name;
        this.headers = headers;
        this.cookies = cookies;
        this.userAgent = userAgent;
        this.link = link;
        this.subtitle = subtitle;
    }
}
