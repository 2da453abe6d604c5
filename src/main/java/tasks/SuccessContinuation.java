package tasks;

/** Turns a successful task's result into the next task. */
public interface SuccessContinuation {
    TaskResult then(Object result) throws Exception;
}
