package c4;

/** Stand-in (library internal with no app caller): Runs a task on behalf of its owner; kind is kept as given. */
public class m_2 implements Runnable {
    public final Object owner;
    public final Runnable task;
    public final int kind;

    public m_2(Object owner, Runnable task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
