package app.stream;

/** A stream address found on a host's page; kind tells which extractor found it. */
public class HostedStream {
    public final String url;
    public final int kind;

    public HostedStream(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    public String getUrl() {
        return url;
    }
}
