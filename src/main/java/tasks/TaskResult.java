package tasks;

/** The outcome of an asynchronous task (com.google.android.gms.tasks.Task shape). */
public abstract class TaskResult {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    /** Runs listener on executor with the result, if (once) this task succeeds. */
    public TaskResult addSuccessListener(java.util.concurrent.Executor executor, final SuccessListener listener) {
        if (isSuccessful()) {
            executor.execute(() -> listener.onSuccess(getResult()));
        }
        return this;
    }

    /** Runs listener on executor with the exception, if (once) this task fails. */
    public TaskResult addFailureListener(java.util.concurrent.Executor executor, final FailureListener listener) {
        if (!isSuccessful() && getException() != null) {
            executor.execute(() -> listener.onFailure(getException()));
        }
        return this;
    }

    /** A task that has already succeeded with the given result. */
    public static TaskResult completed(final Object result) {
        return new TaskResult() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public Object getResult() {
                return result;
            }

            @Override
            public Exception getException() {
                return null;
            }
        };
    }
}
