package app.rpc.client;

/** Stand-in for gRPC's ClientCall.Listener (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public interface CallListener {
}
