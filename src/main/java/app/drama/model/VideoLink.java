/*
 * Immutable holder for one playable video entry: its URL, display label, poster and thumbnail
 * images, and the referer to send with it.
 */
package app.drama.model;

public final class VideoLink {
    public final String label;
    public final String poster;
    public final String referer;
    public final String thumbnail;
    public final String url;

    public VideoLink(String url, String label, String poster, String thumbnail, String referer) {
        this.url = url;
        this.label = label;
        this.poster = poster;
        this.thumbnail = thumbnail;
        this.referer = referer;
    }
}
