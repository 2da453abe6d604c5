package tasks;

/** The outcome of an asynchronous task (com.google.android.gms.tasks.Task shape). */
public abstract class TaskResult {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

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
