package app.rpc.internal;

import io.grpc.Metadata;

/** Stand-in (library internal with no app caller): hands one deferred event (15 messages, 16 headers) to a DeferredListener's delegate. */
public final class ArgTask implements Runnable {
    public final DeferredListener owner;
    public final int kind;
    public final Object arg;

    public ArgTask(DeferredListener owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 15) {
            owner.delegate.onMessages((io.grpc.internal.StreamListener.MessageProducer) arg);
        } else {
            owner.delegate.onHeaders((Metadata) arg);
        }
    }
}
