package hosts;

import fetchers.HostFetcher;

/**
 * A video-host page reader of Server_Activity_SM (another name of the host extractor): fetchers.HostFetcher reads the page and hands its links to the callback.
 */
public final class HostLinkExtractor {
    public final Object callback;
    public final int kind;

    public HostLinkExtractor(Object callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public void extract(String url) {
        HostFetcher.fetchPage(url, url, callback);
    }
    public void extractAlternate(String url) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
