package app.task;

/** Stand-in (library internal with no app caller): work that runs inside its call's context: run() calls execute(), which calls perform(). */
public abstract class ContextTask implements Runnable {
    public final Object context;
    public final int flags;

    public ContextTask(Object context, int flags) {
        this.context = context;
        this.flags = flags;
    }

    public abstract void execute();

    public abstract void perform();

    @Override
    public final void run() {
        execute();
    }
}
