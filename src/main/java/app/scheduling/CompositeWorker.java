/*
 * Schedules tasks on a shared SentinelWorker while tracking them in its own groups. schedule
 * records tasks in delayedQueue and execute records them in immediateQueue. Both groups are
 * children of compositeDisposable, so one dispose call reaches every task this worker submitted,
 * without shutting the executor down. After disposal, schedule returns a no-op handle and execute
 * silently drops the action.
 */
package app.scheduling;

import app.disposable.Disposable;
import app.disposable.DisposableGroup;
import app.disposable.noop.NoOpDisposable;
import app.worker.TaskWorker;

import java.util.concurrent.TimeUnit;

public final class CompositeWorker extends TaskWorker {

    public final DisposableGroup compositeDisposable;
    public final DisposableGroup immediateQueue;
    public final DisposableGroup delayedQueue;
    public final SentinelWorker executor;

    public volatile boolean disposed;

    public CompositeWorker(SentinelWorker executor) {
        this.executor = executor;
        this.immediateQueue = new DisposableGroup(1);
        this.delayedQueue = new DisposableGroup(0);
        this.compositeDisposable = new DisposableGroup(1);
        // Adding both groups to the parent lets dispose reach them in a single call.
        this.compositeDisposable.add(immediateQueue);
        this.compositeDisposable.add(delayedQueue);
    }

    @Override
    public Disposable schedule(Runnable action, TimeUnit unit) {

        if (disposed) {
            return NoOpDisposable.INSTANCE;
        }

        // The executor registers the task in the group it is given, so tasks from this worker stay
        // separate from other users of the same executor.
        return executor.scheduleActual(
                action,
                unit,
                delayedQueue
        );
    }

    @Override
    public void execute(Runnable action) {

        if (disposed) {
            return;
        }

        executor.scheduleActual(
                action,
                TimeUnit.MILLISECONDS,
                immediateQueue
        );
    }

    @Override
    public void dispose() {

        if (!disposed) {
            // The flag is set before the groups are disposed, so calls that read it afterwards
            // stop submitting.
            disposed = true;
            compositeDisposable.dispose();
        }
    }
}
