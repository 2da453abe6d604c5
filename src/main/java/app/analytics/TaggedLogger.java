/*
 * Binds a LogWriter to a fixed level and two flags so callers pass only a message and up to three
 * arguments; each method forwards to write with unused argument slots set to null.
 */
package app.analytics;

public final class TaggedLogger {

    public final LogWriter logger;
    public final int level;
    public final boolean sampled;
    public final boolean verbose;

    public TaggedLogger(LogWriter logger, int level, boolean isErrorLog, boolean isInfoLog) {
        this.logger = logger;
        this.level = level;
        this.sampled = isErrorLog;
        this.verbose = isInfoLog;
    }

    public final void logMessage(String str) {
        logger.write(level, sampled, verbose, str, null, null, null);
    }

    public final void logObject(Object obj, String str) {
        logger.write(level, sampled, verbose, str, obj, null, null);
    }

    /**
     * The message is the second parameter here but is passed to write ahead of both objects.
     */
    public final void logTwoObjects(Object obj, String str, Object obj2) {
        logger.write(level, sampled, verbose, str, obj, obj2, null);
    }

    public final void logThreeObjects(String str, Object obj, Object obj2, Object obj3) {
        logger.write(level, sampled, verbose, str, obj, obj2, obj3);
    }
}
