package common;

import java.util.Collections;
import java.util.List;

import tasks.TaskResult;

/** Small factories the network code uses: a one-element list and an already-finished task. */
public final class AdManager {
    private AdManager() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static TaskResult forResult(Object result) {
        return TaskResult.completed(result);
    }
}
