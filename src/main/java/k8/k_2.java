package k8;

/** Completes a pending result once: d(value) sets it if nothing was set before. */
public class k_2 {
    public volatile Object result;
    private boolean done;

    public synchronized boolean d(Object value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        return true;
    }
}
