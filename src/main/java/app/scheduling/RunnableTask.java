/*
 * Wraps a Runnable as a Callable for an executor and makes it disposable. The reference holds the
 * submitted Future, then FINISHED after the run or CANCELLED after dispose. setFuture and dispose
 * may run in either order, and each reacts to the marker the other left.
 */
package app.scheduling;

import app.disposable.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class RunnableTask extends AtomicReference implements Callable, Disposable {

    /**
     * These sentinels are compared only by identity and are never run.
     */
    public static final FutureTask FINISHED =
            new FutureTask<>(io.reactivex.rxjava3.internal.functions.Functions.EMPTY_RUNNABLE, null);

    public static final FutureTask CANCELLED =
            new FutureTask<>(io.reactivex.rxjava3.internal.functions.Functions.EMPTY_RUNNABLE, null);

    public final Runnable runnable;

    public Thread runner;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    public void setFuture(Future f) {
        for (;;) {
            Object o = get();
            if (o == FINISHED) {
                return;
            }
            if (o == CANCELLED) {
                // Dispose came before the future was stored, so it is cancelled now. Interruption
                // is requested only when the caller is not the thread running the task, so a task
                // disposing itself is not interrupted.
                f.cancel(runner != Thread.currentThread());
                return;
            }
            // If the state changed between get and compareAndSet, the loop rereads it and tries
            // again.
            if (compareAndSet(o, f)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {

        Object o = get();

        if (o != FINISHED && o != CANCELLED) {

            // A failed compareAndSet means another state change won the race, so nothing is
            // cancelled here.
            if (compareAndSet(o, CANCELLED)) {
                Future f = (Future) o;
                if (f != null) {
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public Object call() {

        FutureTask finished = FINISHED;

        runner = Thread.currentThread();

        try {
            runnable.run();
        } finally {
            // This runs in finally, so the state becomes FINISHED even if the runnable throws, and
            // a later setFuture then stores nothing.
            lazySet(finished);
            runner = null;
        }

        return null;
    }
}
