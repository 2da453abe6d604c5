package app.rpc.internal;

import io.grpc.Status;

/** Stand-in (library internal with no app caller): a stream opened through a ChannelWrapper: passes everything to the inner stream. */
public final class WrappedStream implements RpcStream {
    public final ChannelWrapper owner;
    public final RpcStream inner;

    public WrappedStream(ChannelWrapper owner, RpcStream inner) {
        this.owner = owner;
        this.inner = inner;
    }

    @Override
    public void cancel(Status status) {
        inner.cancel(status);
    }
}
