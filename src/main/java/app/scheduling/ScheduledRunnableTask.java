/*
 * Wraps a runnable as a Callable for an executor and keeps its Future in the inherited atomic
 * reference, so disposal can cancel it. call runs the runnable, then marks the task done and
 * removes it from its group even if run throws. dispose does the same marking and removal, and
 * cancels the stored future without interrupting a running task.
 */
package app.scheduling;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import app.disposable.Disposable;
import app.disposable.DisposableGroup;

/**
 * A task submitted to a worker's executor: runs the runnable once, then leaves its group.
 * Disposing it cancels the future it was given.
 */
public final class ScheduledRunnableTask extends AtomicReference<Future> implements Callable, Disposable {
    public final Runnable runnable;
    public final DisposableGroup group;
    private volatile boolean done;

    public ScheduledRunnableTask(Runnable runnable, DisposableGroup group) {
        this.runnable = runnable;
        this.group = group;
    }

    public void setFuture(Future future) {
        // Only the first future is kept; done is read after storing it, so a task disposed before
        // this call still has its future cancelled.
        compareAndSet(null, future);
        if (done) {
            future.cancel(false);
        }
    }

    @Override
    public Object call() {
        try {
            runnable.run();
        } finally {
            done = true;
            if (group != null) {
                group.delete(this);
            }
        }
        return null;
    }

    @Override
    public void dispose() {
        done = true;
        Future future = get();
        if (future != null) {
            future.cancel(false);
        }
        if (group != null) {
            group.delete(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return done;
    }
}
