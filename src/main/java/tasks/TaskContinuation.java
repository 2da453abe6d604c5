package tasks;

import java.io.IOException;

/** Turns a finished task into a value (Continuation shape). */
public interface TaskContinuation {
    Object then(TaskResult task) throws IOException;
}
