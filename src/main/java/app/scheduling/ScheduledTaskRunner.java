/*
 * Worker backed by its own one-thread ScheduledExecutorService. scheduleActual wraps the action in
 * a ScheduledRunnableTask, adds it to an optional tracking group and submits it. A task the group
 * refuses, or the executor rejects, is returned without running. dispose shuts the executor down
 * once; after that, schedule returns a no-op handle.
 */
package app.scheduling;

import app.common.AdState;
import app.disposable.Disposable;
import app.disposable.DisposableGroup;
import app.disposable.noop.NoOpDisposable;
import app.worker.TaskWorker;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledTaskRunner extends TaskWorker {

    public volatile boolean shutdown;
    public final ScheduledExecutorService executor;

    public ScheduledTaskRunner(ThreadFactory factory) {

        ScheduledExecutorService service = Executors.newScheduledThreadPool(
                1,
                factory
        );

        // When purging is enabled, the executor is recorded in a shared SchedulerConfig map, using
        // the same object as both key and value.
        if (SchedulerConfig.purgeEnabled && service instanceof ScheduledThreadPoolExecutor) {
            SchedulerConfig.executors.put(
                    (ScheduledThreadPoolExecutor) service,
                    service
            );
        }

        this.executor = service;
    }

    @Override
    public final Disposable schedule(Runnable action, TimeUnit unit) {

        if (shutdown) {
            return NoOpDisposable.INSTANCE;
        }

        // scheduleActual submits the task right away; the unit is not passed on to the executor.
        return scheduleActual(action, unit, null);
    }

    @Override
    public final void execute(Runnable action) {
        // execute is schedule with no unit, so it is also a no-op after shutdown.
        schedule(action, null);
    }

    @Override
    public final void dispose() {
        if (!shutdown) {
            shutdown = true;
            executor.shutdownNow();
        }
    }

    public final ScheduledRunnableTask scheduleActual(Runnable runnable, TimeUnit unit, DisposableGroup tasks) {

        AdState.prepareRunnable(runnable);

        ScheduledRunnableTask task = new ScheduledRunnableTask(runnable, tasks);

        if (tasks != null) {
            if (!tasks.add(task)) {
                // The group refused the task, so it is not submitted
                return task;
            }
        }

        try {
            ScheduledExecutorService service = this.executor;

            // The returned future is handed to the task so the task can later cancel it.
            task.setFuture(service.submit((Callable) task));

        } catch (RejectedExecutionException e) {
            // The task is taken back out of the group because it never ran. The rejection is
            // reported rather than thrown, and the caller still receives the task.
            if (tasks != null) {
                tasks.remove(task);
            }
            AdState.reportError(e);
        }

        return task;
    }
}
