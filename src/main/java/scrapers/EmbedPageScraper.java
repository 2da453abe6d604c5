package scrapers;

import fetchers.HostFetcher;

/**
 * A video-host page reader of Server_Activity_SM (another name of the host extractor): fetchers.HostFetcher reads the page and hands its links to the callback.
 */
public final class EmbedPageScraper {
    public final Object callback;
    public final int kind;

    public EmbedPageScraper(Object activity, int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void scrape(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
    public void scrapeFile(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
    public void scrapeLink(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
}
