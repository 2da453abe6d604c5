package download;

/**
 * The host page fetcher app.download.Downloader (kind 27 ok.ru, 29 uqload) under the name these
 * callers use; it forwards every request, including the other names some callers give it
 * (start, extractLinkCase24/26, resolveOkLink), to app.download.Downloader.fetch.
 */
public final class Downloader {
    public final app.download.Downloader target;

    public Downloader(Object callback, int mode) {
        this.target = new app.download.Downloader(callback, mode);
    }

    public void requestEmbed(String url) {
        target.requestEmbed(url);
    }

    public void requestPage(String url) {
        target.requestPage(url);
    }

    public void fetch(String url) {
        target.fetch(url);
    }

    public void download(String url) {
        target.download(url);
    }

    public void load(String url) {
        target.load(url);
    }

    public void start(String url) {
        target.fetch(url);
    }

    public void extractLinkCase24(String url) {
        target.fetch(url);
    }

    public void extractLinkCase26(String url) {
        target.fetch(url);
    }

    public void resolveOkLink(String url) {
        target.fetch(url);
    }
}
