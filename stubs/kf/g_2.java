package kf;

/** Stand-in (library internal with no app caller): Stream notification task (0 = ready, 1 = closed); it has nothing further to tell here. */
public class g_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public g_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
