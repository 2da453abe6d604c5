/*
 * Borrows an ExpiringWorker from an ExpiringWorkerPool for the lifetime of this worker. It reuses
 * an idle one from the queue, or creates and registers a new one, or falls back to the shared
 * shutdown worker if the pool's group is already disposed. Tasks scheduled here are tracked in
 * this object's own group. Disposing cancels that group and offers the borrowed worker back to the
 * pool with a fresh deadline.
 */
package app.scheduling;

import app.disposable.Disposable;
import app.disposable.DisposableGroup;
import app.disposable.noop.NoOpDisposable;
import app.worker.TaskWorker;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PooledWorker extends TaskWorker {

    public final AtomicBoolean disposed = new AtomicBoolean();

    public final ExpiringWorkerPool pool;
    public final ExpiringWorker pooledWorker;
    public final DisposableGroup tasks;

    public PooledWorker(ExpiringWorkerPool pool) {

        this.pool = pool;
        this.tasks = new DisposableGroup(0);

        ExpiringWorker worker;

        if (!pool.tasks.isDisposed()) {
            // Both branches break, so the loop body runs exactly once.
            do {
                ExpiringWorker old = (ExpiringWorker) pool.queue.poll();
                if (old == null) {
                    worker = new ExpiringWorker(pool.factory);
                    pool.tasks.add(worker);
                    break;
                } else {
                    worker = old;
                    break;
                }
            } while (true);
        } else {
            worker = SchedulerHolder.shutdownWorker;
        }

        this.pooledWorker = worker;
    }

    @Override
    public Disposable schedule(Runnable action, TimeUnit unit) {

        DisposableGroup tasks = this.tasks;

        if (tasks.isDisposed()) {
            return NoOpDisposable.INSTANCE;
        }

        return pooledWorker.scheduleActual(action, unit, tasks);
    }

    @Override
    public void dispose() {
        // compareAndSet lets only the first dispose call return the worker. A second offer would
        // queue it twice, and two PooledWorkers could then share it.
        if (disposed.compareAndSet(false, true)) {

            tasks.dispose();

            // With periodNanos of 60,000,000,000, the worker becomes eligible for purging 60
            // seconds after it is returned.
            long expire = System.nanoTime() + pool.periodNanos;

            pooledWorker.expirationTime = expire;
            pool.queue.offer(pooledWorker);
        }
    }
}
