package download;

/**
 * The host page fetcher app.download.Downloader (kind 27 ok.ru, 29 uqload) under the name the FH
 * server callback uses; downloadUqload and downloadOkRu are its fetch.
 */
public final class w_Downloader {
    public final app.download.Downloader target;

    public w_Downloader(Object callback, int mode) {
        this.target = new app.download.Downloader(callback, mode);
    }

    public void downloadUqload(String url) {
        target.fetch(url);
    }

    public void downloadOkRu(String url) {
        target.fetch(url);
    }
}
