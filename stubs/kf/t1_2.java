package kf;

/** Stand-in (library internal with no app caller): Hands a pending call to its stream owner; nothing further happens here. */
public class t1_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final app.rpc.internal.c4_2 call;

    public t1_2(Object owner, int kind, app.rpc.internal.c4_2 call) {
        this.owner = owner;
        this.kind = kind;
        this.call = call;
    }

    @Override
    public void run() {
    }
}
