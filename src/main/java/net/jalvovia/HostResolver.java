package net.jalvovia;

import app.callback.ErrorLinkCallback;
import app.callback.ItemsLoadListener;
import app.callback.SuccessFailListener;

/**
 * net.jalvovia.SourceFetcher (the host link fetcher) under this name; a thin subclass. The
 * methods below are names its caller uses for SourceFetcher's own methods, matched by the listener
 * type handed over and by the listener method that handles the callback's kind.
 */
public class HostResolver extends SourceFetcher {
    public HostResolver(Object o) {
        super(o);
    }

    /** fetchEmbedPage. */
    public void fetchPlayer(String url, SuccessFailListener callback) {
        fetchEmbedPage(url, callback);
    }

    /** fetchData. */
    public void fetchFile(String url, ItemsLoadListener callback) {
        fetchData(url, callback);
    }

    /** fetchImage. */
    public void fetchStream(String url, ErrorLinkCallback callback) {
        fetchImage(url, callback);
    }
}
