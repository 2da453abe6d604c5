/*
 * Concrete ScheduledTaskRunner built with no thread factory of its own; CompositeWorker submits
 * its work through this type.
 */
package app.scheduling;

public final class SentinelWorker extends ScheduledTaskRunner {

    protected SentinelWorker() {
        super(null);
    }
}
