package tasks;

import app.analytics.TaskRunnable2;

import java.util.concurrent.Executor;

/**
 * One listener waiting on a task, with the executor it runs on. kind says which outcome it hears
 * (0 all, 1 success, 2 failure, 3 cancellation; the two-argument form is a cancellation entry).
 * delegate is the lock its callbacks take (or, for a success continuation, the continuation
 * itself, which a success runs through TaskRunnable2 6); when resultTask is set, the outcome
 * (on success, that of the task the continuation returns) is passed on to it.
 */
public class ListenerEntry implements SuccessListener, FailureListener, CanceledListener {
    public final Executor executor;
    public final Object listener;
    public Object delegate = new Object();
    public CompletableTask resultTask;
    public final int kind;

    public ListenerEntry(Executor executor, Object listener) {
        this(executor, listener, 3);
    }

    public ListenerEntry(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    public ListenerEntry(Executor executor, SuccessContinuation continuation, CompletableTask resultTask) {
        this.executor = executor;
        this.listener = null;
        this.delegate = continuation;
        this.resultTask = resultTask;
        this.kind = 0;
    }

    /** Passes the task's outcome to the callback this entry listens for. */
    public void deliver(boolean canceled, Exception exception, Object result) {
        if (canceled) {
            if (kind == 0 || kind == 3) {
                onCanceled();
            }
        } else if (exception != null) {
            if (kind == 0 || kind == 2) {
                onFailure(exception);
            }
        } else if (delegate instanceof SuccessContinuation) {
            new TaskRunnable2(this, 6, TaskResult.completed(result)).run();
        } else if (kind == 0 || kind == 1) {
            onSuccess(result);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (resultTask != null) {
            resultTask.setResult(result);
        } else if (listener instanceof SuccessListener) {
            ((SuccessListener) listener).onSuccess(result);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (resultTask != null) {
            resultTask.setException(e);
        } else if (listener instanceof FailureListener) {
            ((FailureListener) listener).onFailure(e);
        }
    }

    @Override
    public void onCanceled() {
        if (resultTask != null) {
            resultTask.cancel();
        } else if (listener instanceof CanceledListener) {
            ((CanceledListener) listener).onCanceled();
        }
    }
}
