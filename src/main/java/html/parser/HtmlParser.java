package html.parser;

/** jsoup parse under this name: inherits html.HtmlParser's static parse. */
public class HtmlParser extends html.HtmlParser {
}
