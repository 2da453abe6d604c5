/*
 * Parses OkHttp protocol text such as "http/1.1" into one of three HTTP versions and prints each
 * constant back as that same text.
 */
package http;

/** okhttp3.Protocol under this name (the HTTP versions of a status line). */
public enum HttpVersion {
    HTTP_1_0(okhttp3.Protocol.HTTP_1_0),
    HTTP_1_1(okhttp3.Protocol.HTTP_1_1),
    HTTP_2(okhttp3.Protocol.HTTP_2);

    public final okhttp3.Protocol protocol;

    HttpVersion(okhttp3.Protocol protocol) {
        this.protocol = protocol;
    }

    public static HttpVersion get(String text) throws java.io.IOException {
        okhttp3.Protocol p = okhttp3.Protocol.get(text);
        for (HttpVersion v : values()) {
            if (v.protocol == p) {
                return v;
            }
        }
        // OkHttp recognized the text, but no constant here wraps that protocol; unknown text has
        // already thrown from Protocol.get.
        throw new java.io.IOException("Unexpected protocol: " + text);
    }

    @Override
    public String toString() {
        return protocol.toString();
    }
}
