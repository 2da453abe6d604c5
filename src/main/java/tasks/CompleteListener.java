package tasks;

/** Told when a task completes, whatever the outcome. */
public interface CompleteListener {
    void onComplete(TaskResult task);
}
