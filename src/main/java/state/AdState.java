package state;

import fetchers.HostFetcher;

/**
 * The static host-link fetcher the server screens call as AdState (load / fetch): the page is
 * read by fetchers.HostFetcher and its video links go to the callback's own result call.
 */
public final class AdState {
    private AdState() {
    }

    public static void load(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public static void fetch(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
