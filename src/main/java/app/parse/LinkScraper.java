package app.parse;

import app.callback.ErrorPairCallback;
import fetchers.HostFetcher;

/**
 * The send host's page reader (app.player.LinkResolveCallback, ServerCallback 13): the page is loaded
 * with fetchers.HostFetcher, and its first video link goes to the callback's onPair(link, page), a
 * failure to its onError3(message).
 */
public final class LinkScraper {

    public static void scrape(String url, ErrorPairCallback callback) {
        HostFetcher.fetchPage(url, url, new Result(callback));
    }

    /** The reader's result and failure calls, handed on to the callback. */
    public static final class Result {
        private final ErrorPairCallback callback;

        Result(ErrorPairCallback callback) {
            this.callback = callback;
        }

        public void onPair(String link, String pageUrl) {
            callback.onPair(link, pageUrl);
        }

        public void onError3(String message) {
            callback.onError3(message);
        }
    }
}
