package app.rpc.internal;

import app.rpc.Headers;
import app.rpc.client.CallListener;

/** Stand-in for gRPC's ClientCallImpl start task (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class StartTask {
    public interface Call {
        void start(CallListener listener, Headers headers);
    }

    public Call call;
}
