package html.parse;

/** jsoup parse under this name: inherits html.HtmlParser's static parse. */
public class HtmlParser extends html.HtmlParser {
}
