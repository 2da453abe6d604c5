package app.analytics;

/** Stand-in (library internal with no app caller): Schedules analytics work; keeps the runtime it belongs to. */
public class WorkerScheduler {
    public final Object runtime;

    public WorkerScheduler(Object runtime) {
        this.runtime = runtime;
    }
}
