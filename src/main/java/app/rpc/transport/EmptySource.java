package app.rpc.transport;

/** Stand-in for gRPC's okio Buffer (empty source) (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class EmptySource {
}
