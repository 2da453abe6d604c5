package app.base;

import io.grpc.Metadata;
import io.grpc.Status;

/** Stand-in (library internal with no app caller): claims and releases a state slot (kind kept as given) and is told when a call closes. */
public abstract class BaseHandler {
    public final int kind;

    public BaseHandler(int kind) {
        this.kind = kind;
    }

    public boolean tryClaim(app.rpc.internal.ClaimState state) {
        return false;
    }

    public void release(app.rpc.internal.ClaimState state) {
    }

    public void close(Metadata trailers, Status status) {
    }
}
