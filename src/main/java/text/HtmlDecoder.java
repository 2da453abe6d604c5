package text;

/** Decodes the HTML entities of an attribute value (Html.fromHtml's text, as a String). */
public final class HtmlDecoder {
    private HtmlDecoder() {
    }

    public static String decode(String html) {
        if (html == null) {
            return null;
        }
        return org.jsoup.parser.Parser.unescapeEntities(html, true);
    }
}
