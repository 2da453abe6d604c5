package model;

/**
 * One playable link row of a servers screen: the video URL, the row label ("سيرفر : XX" or a
 * quality), the episode and show titles shown in the player title, an optional image, and the
 * referer/headers value handed to the player or downloader.
 */
public class VideoItem {
    public final String url;
    public final String serverName;
    public final String title;
    public final String subtitle;
    public final String image;
    public final String headers;

    public VideoItem(String url, String serverName, String title, String subtitle, String headers) {
        this(url, serverName, title, subtitle, null, headers);
    }

    public VideoItem(String url, String serverName, String title, String subtitle, String image, String headers) {
        this.url = url;
        this.serverName = serverName;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.headers = headers;
    }
}
