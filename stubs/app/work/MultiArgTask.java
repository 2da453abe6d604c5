package app.work;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener.RpcProgress;
import app.rpc.internal.DeferredListener;

/** Stand-in (library internal with no app caller): hands a deferred onClosed to a DeferredListener's delegate; kind is kept as given. */
public final class MultiArgTask implements Runnable {
    public final DeferredListener owner;
    public final Status status;
    public final RpcProgress closeKind;
    public final Metadata metadata;
    public final int kind;

    public MultiArgTask(DeferredListener owner, Status status, RpcProgress closeKind, Metadata metadata, int kind) {
        this.owner = owner;
        this.status = status;
        this.closeKind = closeKind;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.delegate.onClosed(status, closeKind, metadata);
    }
}
