package app.callback;

/** One link an extractor found: the video URL and its second value (type/label, or the referer it needs). */
public class ExtractedLink {
    public final String url;
    public final String name;
    /** The second value under the name the host callbacks log it by. */
    public final String referer;

    public ExtractedLink(String url, String name) {
        this.url = url;
        this.name = name;
        this.referer = name;
    }
}
