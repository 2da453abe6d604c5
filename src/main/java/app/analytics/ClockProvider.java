package app.analytics;

/** Gives the clock analytics values are stamped with. */
public interface ClockProvider {
    Clock getClock();

    /** Elapsed time since boot, in milliseconds. */
    interface Clock {
        long elapsedRealtime();
    }
}
