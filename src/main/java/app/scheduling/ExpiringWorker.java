/*
 * Single-thread runner that carries a System.nanoTime expiration time. It is zero until a
 * PooledWorker returns it to the pool with a deadline.
 */
package app.scheduling;

import java.util.concurrent.ThreadFactory;

public final class ExpiringWorker extends ScheduledTaskRunner {

    public long expirationTime;

    public ExpiringWorker(ThreadFactory threadFactory) {
        super(threadFactory);
        this.expirationTime = 0L;
    }
}
