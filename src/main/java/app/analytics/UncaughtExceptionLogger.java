/*
 * Uncaught-exception handler that logs the throwable at error level with a fixed tag, using the
 * logger of the scheduler's runtime. The tag is checked non-null in the constructor, so a null tag
 * fails there rather than when an exception is logged.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final WorkerScheduler manager;
    public final String tag;

    public UncaughtExceptionLogger(WorkerScheduler scheduler, String tag) {
        this.manager = scheduler;
        Preconditions.checkNotNull(tag);
        this.tag = tag;
    }

    @Override

    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        MeasurementLogger logger =

                ((MeasurementRuntime) this.manager.runtime).logger;
        MeasurementRuntime.requireReady(logger);
        logger.errorLog.logWithValue(throwable, this.tag);
    }
}
