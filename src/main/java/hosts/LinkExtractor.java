package hosts;

import fetchers.HostFetcher;

/**
 * A video-host page reader of Server_Activity_SV (another name of the host extractor, as
 * HostLinkExtractor): fetchers.HostFetcher reads the page, with the given Referer, and hands its
 * links to the callback.
 */
public final class LinkExtractor {
    public final Object activity;
    public final int kind;
    public final Object callback;

    public LinkExtractor(Object activity, int kind, Object callback) {
        this.activity = activity;
        this.kind = kind;
        this.callback = callback;
    }

    public void extract(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
}
