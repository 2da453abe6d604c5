package app.worker;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.disposable.Disposable;

/** Runs tasks on its own thread(s); dispose stops it. */
public abstract class TaskWorker implements Executor, Disposable {
    public abstract Disposable schedule(Runnable action, TimeUnit unit);

    @Override
    public void execute(Runnable action) {
        schedule(action, null);
    }
}
