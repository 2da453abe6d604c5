package hosts;

import fetchers.HostFetcher;

/** The Vudeo page reader of the FH server screen: its video link goes to the callback (HostFetcher). */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void fetchVudeo(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
