package parser;

import app.callback.FinishListener;

/** jsoup parse under this name: inherits html.HtmlParser's static parse. */
public class HtmlParser extends html.HtmlParser {
    /** Mediafire host link (see html.HtmlParser.extractLinks). */
    public static void fetchMediafire(String pageUrl, FinishListener callback) {
        extractLinks(pageUrl, callback);
    }
}
