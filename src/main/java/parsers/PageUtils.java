package parsers;

import fetchers.HostFetcher;

/** Resolves a host page to its video links for the CM server screen (fetchers.HostFetcher). */
public final class PageUtils {
    private PageUtils() {
    }

    public static void resolve(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
