/*
 * Gives callers many request names for fetch methods inherited from net.jalvovia.SourceFetcher;
 * each alias makes one call with its arguments and returns nothing, so requests, threads and
 * callbacks all behave as the superclass decides. Several names share one target, chosen by the
 * callback type: the three ItemsReceiver names all reach fetchHtml, for example. No fields are
 * added, so any state lives in the superclass.
 */
package http;

import app.callback.ItemListCallback;
import app.callback.ItemsCallback0;
import app.callback.ItemsErrorListener;
import app.callback.ItemsFetchListener;
import app.callback.ItemsListener;
import app.callback.ItemsLoader;
import app.callback.ItemsSender;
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
    /**
     * The argument goes to the superclass constructor unchanged; this class reads nothing from it.
     */
    public SourceFetcher(Object o) {
        super(o);
    }

    /**
     * Builds with the superclass's default setup.
     */
    public SourceFetcher() {
        super();
    }

    /** The config request (connectWhenReady). */
    public void loadConfig(DataListener listener) {
        connectWhenReady(listener);
    }

    /**
     * A second name for the call loadConfig makes.
     */
    public void fetchServerConfig(DataListener listener) {
        connectWhenReady(listener);
    }

    /** fetchWithCustomReferer: the page sent with the given Referer. */
    public void extractLinkCase8(String url, String referer, ItemListCallback callback) {
        // The referer is forwarded as given; the two-argument ItemListCallback names further down
        // pass the url in its place.
        fetchWithCustomReferer(url, referer, callback);
    }

    public void fetchStreams(String url, String referer, ItemListCallback callback) {
        fetchWithCustomReferer(url, referer, callback);
    }

    /**
     * Same call as extractLinkCase8; the name selects no type of its own.
     */
    public void fetchWithType(String url, String referer, ItemListCallback callback) {
        fetchWithCustomReferer(url, referer, callback);
    }

    /** fetchScriptWithReferer. */
    public void fetchDetails(String url, ItemsCallback0 callback) {
        // Only url and callback reach the superclass; the ItemsCallback0 type picks this target.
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
        // Identical to fetchVideoSource; these names differ only for their callers.
        fetchHtml(url, callback);
    }

    public void fetchVideoList(String url, ItemsReceiver callback) {
        fetchHtml(url, callback);
    }

    /** fetchHtmlWithReferer. */
    public void fetchHostList(String url, ItemsFetchListener callback) {
        // Every ItemsFetchListener name in this class, fetchPlayerSource included, ends in this
        // same call.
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
        // The three ItemsSink names share this target, so a change to fetchPageWithReferer reaches
        // all of them.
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
        // fetchSubtitles, fetchBackupServers and fetchResolvedLinks all make this one call.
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
        // The only ItemsLoadListener name here.
        fetchData(url, callback);
    }

    /** Names used by the SM server screen. */
    public void fetchPlayerSource(String url, ItemsFetchListener callback) {
        fetchHtmlWithReferer(url, callback);
    }

    public void fetchEmbedSource(String url, ItemsLoader callback) {
        // Each of the next four names is the only alias for its target and callback type.
        fetchUrlWithReferer(url, callback);
    }

    public void fetchPackedSource(String url, ItemsErrorListener callback) {
        fetchContent(url, callback);
    }

    public void fetchMediaUrl(String url, ItemsListener callback) {
        fetchMedia(url, callback);
    }

    public void fetchFileSource(String url, ItemsSender callback) {
        fetchJson(url, callback);
    }

    /** fetchWithCustomReferer with the page as its own Referer. */
    public void fetchDirectLink(String url, ItemListCallback callback) {
        fetchWithCustomReferer(url, url, callback);
    }

    public void fetchVideoUrl(String url, ItemListCallback callback) {
        fetchWithCustomReferer(url, url, callback);
    }

    public void fetchMirrorSource(String url, ItemListCallback callback) {
        fetchWithCustomReferer(url, url, callback);
    }

    /** fetchScriptWithReferer, which sends the page itself as the Referer. */
    public void fetchWithReferer(String url, String referer, ItemsCallback0 callback) {
        // Same superclass call as fetchDetails.
        fetchScriptWithReferer(url, callback);
    }

    /** fetchEmbedPage. */
    public void fetchStreamUrl(String url, SuccessFailListener callback) {
        // fetchStream, fetchStreamUrl, fetchIframeSource and fetchHostedSource all reach
        // fetchEmbedPage through the SuccessFailListener type.
        fetchEmbedPage(url, callback);
    }

    public void fetchIframeSource(String url, SuccessFailListener callback) {
        fetchEmbedPage(url, callback);
    }

    public void fetchHostedSource(String url, SuccessFailListener callback) {
        fetchEmbedPage(url, callback);
    }
}
