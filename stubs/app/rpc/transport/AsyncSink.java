package app.rpc.transport;

/** Stand-in for gRPC's AsyncSink, which the served grpc-okhttp keeps package-private (becomeConnected too); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class AsyncSink {
    public okio.Sink sink;
    public java.net.Socket socket;

    public void becomeConnected(okio.Sink sink, java.net.Socket socket) {
        this.sink = sink;
        this.socket = socket;
    }
}
