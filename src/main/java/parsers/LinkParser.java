package parsers;

import fetchers.HostFetcher;

/** Reads a host page's video links for the FH link dispatcher (fetchers.HostFetcher). */
public final class LinkParser {
    private LinkParser() {
    }

    public static void parse(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
