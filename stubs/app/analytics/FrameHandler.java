package app.analytics;

/** Stand-in for gRPC's OkHttpClientTransport.ClientFrameHandler, which the served grpc-okhttp keeps package-private; only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class FrameHandler {
    public final app.rpc.transport.ClientTransport transport;
    public final io.grpc.okhttp.internal.framed.FrameReader reader;

    public FrameHandler(app.rpc.transport.ClientTransport transport, io.grpc.okhttp.internal.framed.FrameReader reader) {
        this.transport = transport;
        this.reader = reader;
    }
}
