package jf;

/** Stand-in for gRPC's SynchronizationContext.ManagedRunnable, which the served grpc-api keeps package-private: B is its isCancelled flag, as app.callback.LinkResolver sets it. No app call runs it. */
public class y1_2 {
    public volatile boolean B;
}
