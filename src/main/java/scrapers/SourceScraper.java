package scrapers;

import fetchers.HostFetcher;

/**
 * A video-host page reader of Server_Activity_SM (one of the names the release build gives the host extractor; see app.extractor.MultiHostScraper): it reads the host page with fetchers.HostFetcher and hands its links to the callback. The kind is the caller's choice of host; every page is read the same way.
 */
public final class SourceScraper {
    public final Object callback;
    public final int kind;

    public SourceScraper(Object activity, int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void scrape(String url) {
        HostFetcher.fetchPage(url, url, callback);
    }
    public void scrapeEmbed(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
    public void scrapePair(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
    public void scrapePage(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
}
