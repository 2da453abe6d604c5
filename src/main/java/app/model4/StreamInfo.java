/*
 * Immutable description of one playable stream: its URL and quality label, plus the referer,
 * cookie and user-agent values kept with it.
 */
package app.model4;

public final class StreamInfo {
    public final String url;
    public final String quality;
    public final String referer;
    public final String cookie;
    public final String userAgent;

    public StreamInfo(String url, String quality, String referer, String cookie, String userAgent) {
        this.url = url;
        this.quality = quality;
        this.referer = referer;
        this.cookie = cookie;
        this.userAgent = userAgent;
    }
}
