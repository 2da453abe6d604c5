package app.result;

/** A stream address an extractor found (url, and the kind of extractor); the same value as app.stream.HostedStream. */
public class StreamResult extends app.stream.HostedStream {
    public StreamResult(String url, int kind) {
        super(url, kind);
    }
}
