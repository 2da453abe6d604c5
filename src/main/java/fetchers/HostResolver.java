/*
 * Every public method, whatever its name, passes the url to HostFetcher.fetchPage as both the page
 * and the Referer, so the resolvers differ only in the name the caller uses. No method reads the
 * activity or prepared arguments or either field, so the constructor chosen has no effect on the
 * request.
 */
package fetchers;

/**
 * The FH link dispatcher's host resolvers (new HostResolver(host).resolveXxx(url, callback)):
 * each loads the host page and gives its video links to the callback (HostFetcher).
 */
public final class HostResolver {
    /**
     * Set by the first constructor; the second stores 0 here and keeps its argument in owner
     * instead.
     */
    public final int host;
    public final Object owner;

    public HostResolver(int host) {
        this.host = host;
        this.owner = null;
    }

    public HostResolver(Object owner) {
        this.host = 0;
        this.owner = owner;
    }

    public void resolve(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void resolveSendvid(Object activity, String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void lookup(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void resolveKeyed(String url, String prepared, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void resolveExtra(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void resolveWrapped(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void resolveFetched(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void resolveWithContext(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void resolveFallback(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
