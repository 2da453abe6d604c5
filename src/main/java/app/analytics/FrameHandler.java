package app.analytics;

/** Stand-in for gRPC's OkHttpClientTransport.ClientFrameHandler (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class FrameHandler {
    public final app.rpc.transport.ClientTransport transport;
    public final app.rpc.frame.FrameReader reader;

    public FrameHandler(app.rpc.transport.ClientTransport transport, app.rpc.frame.FrameReader reader) {
        this.transport = transport;
        this.reader = reader;
    }
}
