package app.util;

/** Text helpers for links read out of pages and responses. */
public final class TextUtil {
    private TextUtil() {
    }

    /** Trims the link and turns HTML-escaped ampersands back into plain ones. */
    public static String normalizeUrl(String url) {
        return url.trim().replace("&amp;", "&");
    }
}
