/*
 * A call whose send, request, finish and abort do nothing. begin immediately closes the handler
 * with CallDefaults.CLOSED_STATUS and empty metadata, so a call handled here ends at once.
 */
package app.rpc.internal;

import app.base.BaseHandler;
import app.call.AbstractCall;
import io.grpc.Metadata;
import io.grpc.Status;

public final class StatusListener extends AbstractCall {
    @Override
    public final void abort(String message, Throwable throwable) {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void request(int count) {
    }

    @Override
    public final void send(Object message) {
    }

    @Override
    public final void begin(BaseHandler handler, Metadata headers) {
        Status status = CallDefaults.CLOSED_STATUS;
        Metadata metadata = new Metadata();
        handler.close(metadata, status);
    }
}
