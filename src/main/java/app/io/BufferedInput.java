package app.io;

/** Stand-in for gRPC's okio.BufferedSource (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class BufferedInput {
    public final Object source;

    public BufferedInput(Object source) {
        this.source = source;
    }
}
