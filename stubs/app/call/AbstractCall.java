package app.call;

import app.base.BaseHandler;
import io.grpc.Metadata;

/** Stand-in (library internal with no app caller): a remote call: begin with a handler and headers, request, send, finish or abort. */
public abstract class AbstractCall {
    public abstract void begin(BaseHandler handler, Metadata headers);

    public abstract void request(int count);

    public abstract void send(Object message);

    public abstract void finish();

    public abstract void abort(String message, Throwable cause);
}
