package app.callback;

/** A video link with its display label; kind tells which extractor made it. */
public final class VideoSource {
    public final int kind;
    public final String url;
    public final String label;

    public VideoSource(int kind, String url, String label) {
        this.kind = kind;
        this.url = url;
        this.label = label;
    }
}
