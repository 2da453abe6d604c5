package app.rpc.internal;

/** Stand-in (library internal with no app caller): Runs posted work in order on the caller's thread (a serializing executor). */
public class p3_2 {
    public synchronized void a(Runnable work) {
        work.run();
    }
}
