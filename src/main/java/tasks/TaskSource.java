package tasks;

/** Turns a successful task's value into a further task (SuccessContinuation shape). */
public interface TaskSource {
    TaskResult then(Object result);
}
