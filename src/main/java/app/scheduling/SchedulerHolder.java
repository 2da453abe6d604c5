package app.scheduling;

import java.util.concurrent.ThreadFactory;

/** Shared pieces of the cached-worker pool: the purge thread factory and the spent worker. */
public final class SchedulerHolder {
    public static final ThreadFactory purgeThreadFactory = new NamedThreadFactory("RxCachedWorkerPoolEvictor");
    public static final ExpiringWorker shutdownWorker;

    static {
        shutdownWorker = new ExpiringWorker(new NamedThreadFactory("RxCachedThreadSchedulerShutdown"));
        shutdownWorker.dispose();
    }

    private SchedulerHolder() {
    }
}
