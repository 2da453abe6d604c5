package text;

import org.jsoup.parser.Parser;

/** Decodes HTML character references (&quot;, &#39;, &amp; …) in an attribute value, via jsoup. */
public final class EntityDecoder {
    private EntityDecoder() {
    }

    public static String decode(String text) {
        return Parser.unescapeEntities(text, true);
    }
}
