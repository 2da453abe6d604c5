package parsing;

/** jsoup's parser entry (Jsoup.parse) under this name: a thin subclass of html.HtmlParser. */
public class HtmlParser extends html.HtmlParser {
}
