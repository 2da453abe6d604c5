package app.rpc.internal;

import io.grpc.Metadata;
import io.grpc.Status;

/** Stand-in for a gRPC client-call close task, a private inner class of the served grpc-core that reads private fields; only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class CloseTask {
    public interface Listener {
        void onClose(Metadata trailers, Status status);
    }

    public Listener listener;
}
