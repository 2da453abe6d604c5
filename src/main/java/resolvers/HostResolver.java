package resolvers;

import fetchers.HostFetcher;

/**
 * A video-host page reader of Server_Activity_SM (another name of the host extractor): fetchers.HostFetcher reads the page and hands its links to the callback.
 */
public final class HostResolver {
    public final Object callback;
    public final int kind;

    public HostResolver(int kind, Object activity, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void resolve(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
    public void resolveSingle(String url) {
        HostFetcher.fetchPage(url, url, callback);
    }
    public void resolveLink(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }
}
