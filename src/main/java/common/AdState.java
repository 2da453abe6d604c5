package common;

import fetchers.HostFetcher;

/**
 * The static Krakenfiles link fetcher of the FH server screen: the file page is read by
 * fetchers.HostFetcher and its video link goes to the callback's own result call.
 */
public final class AdState {
    private AdState() {
    }

    public static void fetchKrakenfiles(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
