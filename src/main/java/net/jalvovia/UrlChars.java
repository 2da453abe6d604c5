package net.jalvovia;

/** The hexadecimal digits OkHttp percent-encodes URL and form text with (HttpUrl.HEX_DIGITS). */
public final class UrlChars {
    public static final char[] CHARS = ParsedUrl.CHARS;

    private UrlChars() {
    }
}
