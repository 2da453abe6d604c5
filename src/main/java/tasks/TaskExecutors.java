package tasks;

import threads.TaskExecutor;

/** Executors for task listeners; defaultExecutor runs them at once on the completing thread. */
public final class TaskExecutors {
    public static final TaskExecutor defaultExecutor = Runnable::run;

    private TaskExecutors() {
    }
}
