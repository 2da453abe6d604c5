package extractors;

import fetchers.HostFetcher;

/**
 * A video-host page reader of Server_Activity_RO (another name of the host extractor, as
 * hosts.HostLinkExtractor): fetchers.HostFetcher loads the host's page (with the page, or the given
 * origin, as Referer) and hands its links to the callback. The kind is the caller's choice of host;
 * every host's page is read the same way. The extractLinkCase / extractServerCase names are the
 * names Server_Activity_RO gives the same request; extractLinks ... extractWithContext are Server_Activity_SV's.
 */
public final class HostExtractor {
    public final int kind;

    public HostExtractor(int kind) {
        this.kind = kind;
    }

    public void extractLinkCase10(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractLinkCase17(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractLinkCase19(String url, String origin, Object callback) {
        HostFetcher.fetchPage(url, origin, callback);
    }

    public void extractLinkCase20(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractLinkCase21(Object activity, String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractLinkCase22(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractServerCase10(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractServerCase17(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractServerCase23(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractServerCase25(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractLinks(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractSources(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractStreams(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractVideo(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractWithContext(Object activity, String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
