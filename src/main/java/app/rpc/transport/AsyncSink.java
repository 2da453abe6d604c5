package app.rpc.transport;

/** Stand-in for gRPC's AsyncSink (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class AsyncSink {
    public Object sink;
    public java.net.Socket socket;

    public void becomeConnected(Object sink, java.net.Socket socket) {
        this.sink = sink;
        this.socket = socket;
    }
}
