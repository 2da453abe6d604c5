/*
 * Pools idle ExpiringWorkers in a queue and evicts the ones whose deadline has passed. A
 * PooledWorker polls a worker from the queue and offers it back on dispose, with a deadline of now
 * plus periodNanos. When a time unit is given, a one-thread scheduler calls run every periodNanos
 * to purge expired workers. With a null unit, the period is zero and no purge is ever scheduled.
 */
package app.scheduling;

import app.disposable.DisposableGroup;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ExpiringWorkerPool implements Runnable {

    public final ConcurrentLinkedQueue queue;
    public final ScheduledExecutorService purgeExecutor;
    public final ScheduledFuture purgeTask;

    public final ThreadFactory factory;
    public final long periodNanos;
    public final DisposableGroup tasks;

    public ExpiringWorkerPool(long period, TimeUnit unit, ThreadFactory factory) {
        // For example, a period of 60 with TimeUnit.SECONDS gives 60,000,000,000 ns.
        this.periodNanos = unit != null ? unit.toNanos(period) : 0L;
        this.queue = new ConcurrentLinkedQueue();
        // Every worker the pool creates is registered here, and purged workers are removed again.
        this.tasks = new DisposableGroup(0);
        this.factory = factory;

        ScheduledExecutorService scheduler = null;
        ScheduledFuture task = null;

        if (unit != null) {
            // Periodically evicts workers whose expiration time has passed
            scheduler = Executors.newScheduledThreadPool(1, SchedulerHolder.purgeThreadFactory);
            task = scheduler.scheduleWithFixedDelay(
                    this,
                    periodNanos,
                    periodNanos,
                    TimeUnit.NANOSECONDS);
        }

        purgeExecutor = scheduler;
        purgeTask = task;
    }

    @Override
    public void run() {

        ConcurrentLinkedQueue queue = this.queue;

        if (queue.isEmpty()) {
            return;
        }

        long now = System.nanoTime();

        // Workers are queued in return order, each with now plus the same period, so deadlines
        // rise along the queue. The first worker not yet expired therefore ends the scan.
        for (Iterator<ExpiringWorker> it = queue.iterator(); it.hasNext(); ) {

            ExpiringWorker worker = it.next();

            if (worker.expirationTime <= now) {
                // remove returns false if a PooledWorker took this worker in the meantime; in that
                // case it is in use and must stay in the group.
                if (queue.remove(worker)) {
                    tasks.remove(worker);
                }
            } else {
                return;
            }
        }
    }
}
