package app.parsers;

/** jsoup's parse under this name: html.HtmlParser (the app's parser bridge). */
public class HtmlParser extends html.HtmlParser {
}
