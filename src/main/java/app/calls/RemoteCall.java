package app.calls;

import app.callback.CallListener;
import app.rpc.Headers;

/** A call to a remote service: start it with a listener and headers, or cancel it. */
public abstract class RemoteCall {
    public abstract void start(CallListener listener, Headers headers);

    public void cancel(String message, Throwable cause) {
    }
}
