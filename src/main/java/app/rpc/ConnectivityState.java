package app.rpc;

/** Stand-in for gRPC's ConnectivityState (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public enum ConnectivityState {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
