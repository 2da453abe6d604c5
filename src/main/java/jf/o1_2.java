package jf;

/** org.jsoup.Jsoup under its R8 name (NET bridge): n(html) is Jsoup.parse. */
public class o1_2 extends html.HtmlParser {
    public static html.HtmlElement n(String html) {
        return parse(html);
    }
}
