package kf;

/** Stand-in (library internal with no app caller): Runs a task and then its follow-up. */
public class h_2 implements Runnable {
    public final Object owner;
    public final Runnable first;
    public final Runnable second;

    public h_2(Object owner, Runnable first, Runnable second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        first.run();
        second.run();
    }
}
