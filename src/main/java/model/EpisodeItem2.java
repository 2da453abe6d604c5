package model;

/**
 * One row of the weyak (YO) server list: the stream link, the row label ("جودة 720p",
 * "سيرفر :  YO"), the episode line, the title, the poster, and the page sent as Referer. The
 * player is started with uri, name, eps, save and referer from it.
 */
public final class EpisodeItem2 {
    public final String uri;
    public final String name;
    public final String episode;
    public final String save;
    public final String image;
    public final String referer;

    public EpisodeItem2(String uri, String name, String episode, String save, String image, String referer) {
        this.uri = uri;
        this.name = name;
        this.episode = episode;
        this.save = save;
        this.image = image;
        this.referer = referer;
    }
}
