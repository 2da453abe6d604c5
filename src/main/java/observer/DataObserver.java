package observer;

/** Told that the data it watches changed (app.core.ClientHolder runs the wrapped task's a()). */
public interface DataObserver {
    void c();
}
