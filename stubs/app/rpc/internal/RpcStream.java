package app.rpc.internal;

import io.grpc.Status;

/** Stand-in (library internal with no app caller): one open stream of a remote call. */
public interface RpcStream {
    void cancel(Status status);
}
