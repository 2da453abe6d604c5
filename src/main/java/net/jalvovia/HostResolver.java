package net.jalvovia;

import app.callback.ErrorLinkCallback;
import app.callback.ItemsFetchListener;
import app.callback.ItemsSink2;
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

    /** fetchList (as the SV screen reads these hosts with the same callback). */
    public void fetchMirror(String url, ItemsSink2 callback) {
        fetchList(url, callback);
    }

    public void fetchEmbed(String url, ItemsSink2 callback) {
        fetchList(url, callback);
    }

    /** fetchHtmlWithReferer (as the SV screen reads VideoLinkCallback hosts). */
    public void fetchVideo(String url, ItemsFetchListener callback) {
        fetchHtmlWithReferer(url, callback);
    }
}
