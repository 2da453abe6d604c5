package app.rpc.internal;

/** Stand-in (library internal with no app caller): hands a deferred onReady to a DeferredListener's delegate. */
public final class OwnerTask implements Runnable {
    public final DeferredListener owner;
    public final int kind;

    public OwnerTask(DeferredListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.delegate.onReady();
    }
}
