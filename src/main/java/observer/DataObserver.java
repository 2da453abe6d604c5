package observer;

/**
 * Told that the data it watches changed (app.core.ClientHolder runs the wrapped callback's
 * onComplete()).
 */
public interface DataObserver {
    void c();
}
