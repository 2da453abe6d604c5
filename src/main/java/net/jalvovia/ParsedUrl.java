package net.jalvovia;

import okhttp3.HttpUrl;

/** Bridge to okhttp3.HttpUrl (a final class, so it is wrapped). */
public final class ParsedUrl {
    /** The hexadecimal digits HttpUrl percent-encodes with. */
    public static final char[] CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public final HttpUrl url;

    public ParsedUrl(HttpUrl url) {
        this.url = url;
    }

    /** HttpUrl.parse: null when the text is not a well-formed http or https URL. */
    public static ParsedUrl parse(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : new ParsedUrl(parsed);
    }

    public UrlBuilder newBuilder() {
        return new UrlBuilder(url.newBuilder());
    }

    public String host() {
        return url.host();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
