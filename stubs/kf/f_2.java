package kf;

/** Stand-in (library internal with no app caller): Completes a pending call; nothing further happens here. */
public class f_2 implements Runnable {
    public final app.rpc.internal.c4_2 call;

    public f_2(app.rpc.internal.c4_2 call) {
        this.call = call;
    }

    @Override
    public void run() {
    }
}
