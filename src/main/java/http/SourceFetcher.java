package http;

import app.callback.ItemListCallback;
import app.callback.ItemsCallback0;
import app.callback.SuccessFailListener;
import app.core.DataListener;

/**
 * net.jalvovia.SourceFetcher under this name; a thin subclass. The methods below are names its
 * callers use for SourceFetcher's own methods, matched by the listener type they hand over (the
 * only SourceFetcher method that takes that listener with that many arguments).
 */
public class SourceFetcher extends net.jalvovia.SourceFetcher {
    public SourceFetcher(Object o) {
        super(o);
    }

    public SourceFetcher() {
        super();
    }

    /** The config request (connectWhenReady). */
    public void loadConfig(DataListener listener) {
        connectWhenReady(listener);
    }

    public void fetchServerConfig(DataListener listener) {
        connectWhenReady(listener);
    }

    /** fetchWithCustomReferer: the page sent with the given Referer. */
    public void extractLinkCase8(String url, String referer, ItemListCallback callback) {
        fetchWithCustomReferer(url, referer, callback);
    }

    public void fetchStreams(String url, String referer, ItemListCallback callback) {
        fetchWithCustomReferer(url, referer, callback);
    }

    public void fetchWithType(String url, String referer, ItemListCallback callback) {
        fetchWithCustomReferer(url, referer, callback);
    }

    /** fetchScriptWithReferer. */
    public void fetchDetails(String url, ItemsCallback0 callback) {
        fetchScriptWithReferer(url, callback);
    }

    /** fetchEmbedPage. */
    public void fetchStream(String url, SuccessFailListener callback) {
        fetchEmbedPage(url, callback);
    }
}
