/*
 * Immutable value like a genre entry, with a label instead of a title and an extra referer string
 * for the request.
 */
package stream.model;

public final class GenreItemF {
    public final String label;
    public final String url;
    public final String headers;
    public final String userAgent;
    public final String referer;

    public GenreItemF(String str, String str2, String str3, String str4, String str5) {
        label = str;
        url = str2;
        headers = str3;
        userAgent = str4;
        referer = str5;
    }
}
