package extractors;

import fetchers.HostFetcher;

/**
 * A video-host page reader of Server_Activity_SM (another name of the host extractor): fetchers.HostFetcher reads the page and hands its links to the callback.
 */
public final class PageExtractor {
    public final Object callback;
    public final int kind;

    public PageExtractor(Object activity, Object callback) {
        this.kind = 0;
        this.callback = callback;
    }

    public void extract(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
}
