package app.media.sources;

import fetchers.HostFetcher;

/**
 * The embed-page extractor of the server screens (new EmbedExtractor(activity, callback)
 * .extract(url, referer), or EmbedExtractor.extract(url, callback)): it loads the embed page with
 * the desktop User-Agent and the Referer, reads its video links (fetchers.HostFetcher) and
 * reports them through the callback's own result call.
 */
public final class EmbedExtractor {
    public final Object activity;
    public final Object callback;

    public EmbedExtractor(Object activity, Object callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void extract(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }

    public static void extract(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
