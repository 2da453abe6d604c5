/*
 * Holds an outcome that callers set once, and hands it to listeners queued before or after that
 * moment. Completion and listener registration both end in flushListeners, which does nothing
 * until complete is set and otherwise drains the queue. So a listener added late still hears the
 * outcome, and each queued entry, once polled, is delivered only that time.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A task completed from outside: setResult, setException or cancel. Listeners queue in
 * listenerQueue until it completes; flushListeners hands them the outcome.
 */
public class CompletableTask extends TaskResult {
    public final ListenerQueue listenerQueue = new ListenerQueue();
    /**
     * Set by the first of setResult, setException or cancel; a later setter throws
     * IllegalStateException, while a later cancel just returns false.
     */
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    /** The listeners waiting on a task. */
    public static final class ListenerQueue {
        private final ArrayDeque<ListenerEntry> entries = new ArrayDeque<>();

        public synchronized void enqueue(ListenerEntry entry) {
            entries.add(entry);
        }

        synchronized ListenerEntry poll() {
            return entries.poll();
        }
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        // A failed task throws here instead of returning; a canceled task returns result, which
        // cancel leaves null.
        if (exception != null) {
            throw new TaskExecutionException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        // Runs after the monitor is released, so listener executors, which may run the callback on
        // this thread, do not execute while the task is locked.
        flushListeners();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        flushListeners();
    }

    public boolean cancel() {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flushListeners();
        return true;
    }

    /** Hands the outcome to every queued listener once the task is complete. */
    public void flushListeners() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        ListenerEntry entry;
        while ((entry = listenerQueue.poll()) != null) {
            final ListenerEntry e = entry;
            // Each entry gets copies of the outcome fields, and ListenerEntry.deliver then picks
            // the callback that matches the entry's kind, or none.
            final boolean wasCanceled = canceled;
            final Exception failure = exception;
            final Object value = result;
            e.executor.execute(() -> e.deliver(wasCanceled, failure, value));
        }
    }

    @Override
    public TaskResult addSuccessListener(Executor executor, SuccessListener listener) {
        // Kind 1 makes the entry react only to success; the immediate flush delivers at once if
        // the task has already completed.
        listenerQueue.enqueue(new ListenerEntry(executor, listener, 1));
        flushListeners();
        return this;
    }

    @Override
    public TaskResult addFailureListener(Executor executor, FailureListener listener) {
        listenerQueue.enqueue(new ListenerEntry(executor, listener, 2));
        flushListeners();
        return this;
    }
}
