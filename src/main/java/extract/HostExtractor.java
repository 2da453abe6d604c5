package extract;

import fetchers.HostFetcher;

/**
 * The FH server screen's per-host extractors (new HostExtractor(host).extractXxx(url, callback)):
 * each loads the host's embed page with the desktop User-Agent and the page as Referer and gives
 * its video links to the callback's own result call (fetchers.HostFetcher).
 */
public final class HostExtractor {
    public final int host;
    public final Object owner;

    public HostExtractor(int host) {
        this.host = host;
        this.owner = null;
    }

    public HostExtractor(Object owner) {
        this.host = 0;
        this.owner = owner;
    }

    public void extractBigwarp(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractDailymotion(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    /** The page is the original link; callback was built with its converted (link-base) form. */
    public void extractMp4upload(String url, String converted, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractUpstream(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractVidker(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractYourupload(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractVk(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractVidsp(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
