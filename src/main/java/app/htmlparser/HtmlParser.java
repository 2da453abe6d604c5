package app.htmlparser;

/** org.jsoup.Jsoup parse under this name (bridge): parse(String) returns html.HtmlElement. */
public class HtmlParser extends html.HtmlParser {
}
