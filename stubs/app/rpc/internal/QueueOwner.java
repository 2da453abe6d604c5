package app.rpc.internal;

/** Stand-in (library internal with no app caller): the owner of a serial queue: the context its work runs in. */
public class QueueOwner {
    public Object context;
}
