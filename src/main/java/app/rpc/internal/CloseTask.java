package app.rpc.internal;

import app.rpc.Headers;
import app.rpc.Status;

/** Stand-in for gRPC's ClientCallImpl close task (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class CloseTask {
    public interface Listener {
        void onClose(Headers trailers, Status status);
    }

    public Listener listener;
}
