/*
 * Immutable value holding a title with the URL, headers string and user agent needed to request
 * it.
 */
package stream.model;

public final class GenreEntry {
    public final String title;
    public final String url;
    public final String headers;
    public final String userAgent;

    public GenreEntry(String str, String str2, String str3, String str4) {
        title = str;
        url = str2;
        headers = str3;
        userAgent = str4;
    }
}
