package app.rpc;

import app.callback.CallListener;
import app.calls.RemoteCall;

/** A call that forwards to another call (delegate) unless a subclass steps in. */
public abstract class KeyEventDispatcher extends RemoteCall {
    public abstract RemoteCall delegate();

    @Override
    public void start(CallListener listener, Headers headers) {
        delegate().start(listener, headers);
    }

    @Override
    public void cancel(String message, Throwable cause) {
        delegate().cancel(message, cause);
    }
}
