package app.rpc.frame;

/** Stand-in for gRPC's okhttp FrameReader (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class FrameReader {
    public final app.io.BufferedInput source;

    public FrameReader(app.io.BufferedInput source) {
        this.source = source;
    }
}
