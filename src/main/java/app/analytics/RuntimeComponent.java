package app.analytics;

/**
 * A part of the analytics runtime: onInitialize runs once when the runtime starts it; the
 * accessors call checkInitialized (or checkThread) first.
 */
public abstract class RuntimeComponent {
    public final Object runtime;
    private boolean initialized;

    protected RuntimeComponent(Object runtime) {
        this.runtime = runtime;
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (!initialized) {
            onInitialize();
            initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkThread() {
    }
}
