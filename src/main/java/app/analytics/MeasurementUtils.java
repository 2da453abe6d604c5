package app.analytics;

/** Helpers bound to a measurement runtime. */
public final class MeasurementUtils {
    public final Object runtime;

    public MeasurementUtils(Object runtime) {
        this.runtime = runtime;
    }
}
