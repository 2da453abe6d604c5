package app.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * The analytics runtime as the deferred-deep-link reply uses it: its context, log, persisted
 * flags, helpers and event logger. requireReady / requireInitialized fail when a part is missing.
 */
public final class MeasurementRuntime {
    public final Context context;
    public final MeasurementLogger logger = new MeasurementLogger();
    public final PersistedConfig config = new PersistedConfig();
    public final MeasurementUtils utils;
    public final EventLogger events = new EventLogger();

    public MeasurementRuntime(Context context) {
        this.context = context;
        this.utils = new MeasurementUtils(this);
    }

    /** Stand-in (library internal with no app caller): Logs app events (no-op sink here: events stay on the device log). */
    public static final class EventLogger {
        public void logEvent(String origin, String name, Bundle params) {
            android.util.Log.d("FA", "event " + origin + "/" + name + " " + params);
        }
    }

    public static void requireReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
