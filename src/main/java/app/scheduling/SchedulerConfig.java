package app.scheduling;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Whether scheduled executors are recorded for purging, and the recorded ones. */
public final class SchedulerConfig {
    public static final boolean purgeEnabled = true;
    public static final Map executors = new ConcurrentHashMap();

    private SchedulerConfig() {
    }
}
