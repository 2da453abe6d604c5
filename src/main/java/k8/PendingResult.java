package k8;

/** A result that is set once: trySetResult(value) sets it if nothing was set before. */
public class PendingResult {
    public volatile Object result;
    private boolean done;

    public synchronized boolean trySetResult(Object value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        return true;
    }
}
