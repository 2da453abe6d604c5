package scrapers;

import fetchers.HostFetcher;

/**
 * A video-host page reader of Server_Activity_SM (another name of the host extractor): fetchers.HostFetcher reads the page and hands its links to the callback.
 */
public final class FrameScraper {
    public final Object callback;
    public final int kind;

    public FrameScraper(Object activity, int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void scrape(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
    public void scrapeSingle(String url) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
