package extractors;

import fetchers.HostFetcher;

/**
 * A video-host page reader under the name Server_Activity_SM and app.extractor3.VideoLinkResolver
 * give it (as hosts.HostLinkExtractor): fetchers.HostFetcher loads the host's page and hands its
 * links to the callback. The kind is the caller's choice of host; every host's page is read the same way.
 */
public final class LinkExtractor {
    public final Object callback;
    public final int kind;

    public LinkExtractor(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public LinkExtractor(int kind) {
        this(null, kind);
    }

    public void extract(String url) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void extractBigwarp(String url, Object listener) {
        HostFetcher.fetchPage(url, url, listener);
    }

    public void extractUpstream(String url, Object listener) {
        HostFetcher.fetchPage(url, url, listener);
    }

    /** The page is requested with the host's origin as Referer. */
    public void extractMp4upload(String url, String origin, Object listener) {
        HostFetcher.fetchPage(url, origin, listener);
    }

    public void fetchEmbed(String url, Object listener) {
        HostFetcher.fetchPage(url, url, listener);
    }

    public void fetchSource(String url, Object listener) {
        HostFetcher.fetchPage(url, url, listener);
    }
}
