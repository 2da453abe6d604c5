package http;

/** The hexadecimal digits OkHttp percent-encodes with, under this name. */
public final class CharsetTable {
    public static final char[] table = net.jalvovia.ParsedUrl.CHARS;

    private CharsetTable() {
    }
}
