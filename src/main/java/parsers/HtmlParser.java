package parsers;

import fetchers.HostFetcher;

/**
 * jsoup's parser entry (Jsoup.parse) under this name: a thin subclass of html.HtmlParser; its
 * parse(url, callback) loads a host page and gives its video links to the callback
 * (fetchers.HostFetcher).
 */
public class HtmlParser extends html.HtmlParser {
    public static void parse(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
