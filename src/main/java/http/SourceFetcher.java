package http;

import app.callback.ItemListCallback;
import app.callback.ItemsCallback0;
import app.callback.ItemsFetchListener;
import app.callback.ItemsLoadListener;
import app.callback.ItemsReceiver;
import app.callback.ItemsReceiver2;
import app.callback.ItemsSink;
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

    /** fetchHtml (names used by the CM server screen). */
    public void fetchVideoSource(String url, ItemsReceiver callback) {
        fetchHtml(url, callback);
    }

    public void fetchMirrorList(String url, ItemsReceiver callback) {
        fetchHtml(url, callback);
    }

    public void fetchVideoList(String url, ItemsReceiver callback) {
        fetchHtml(url, callback);
    }

    /** fetchHtmlWithReferer. */
    public void fetchHostList(String url, ItemsFetchListener callback) {
        fetchHtmlWithReferer(url, callback);
    }

    public void fetchStreamInfo(String url, ItemsFetchListener callback) {
        fetchHtmlWithReferer(url, callback);
    }

    public void fetchLinks(String url, ItemsFetchListener callback) {
        fetchHtmlWithReferer(url, callback);
    }

    /** fetchPageWithReferer. */
    public void fetchCdnLinks(String url, ItemsSink callback) {
        fetchPageWithReferer(url, callback);
    }

    public void fetchSessionData(String url, ItemsSink callback) {
        fetchPageWithReferer(url, callback);
    }

    public void fetchPlayback(String url, ItemsSink callback) {
        fetchPageWithReferer(url, callback);
    }

    /** fetchRaw. */
    public void fetchSubtitles(String url, ItemsReceiver2 callback) {
        fetchRaw(url, callback);
    }

    public void fetchBackupServers(String url, ItemsReceiver2 callback) {
        fetchRaw(url, callback);
    }

    public void fetchResolvedLinks(String url, ItemsReceiver2 callback) {
        fetchRaw(url, callback);
    }

    /** fetchData. */
    public void fetchQualityOptions(String url, ItemsLoadListener callback) {
        fetchData(url, callback);
    }
}
