package app.rpc.internal;

import io.grpc.ClientCall;

/** Stand-in for a gRPC client-call start task, a private inner class of the served grpc-core that reads its call's private field; only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class StartTask {
    public ClientCall call;
}
